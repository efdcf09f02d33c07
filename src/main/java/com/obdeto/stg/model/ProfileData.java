/*
 * Read-only Gson model of one profile entry. Ten string fields are filled from lower-case or
 * snake-case JSON keys such as fullname, pds_code and bmdc_no, each has a getter and none can be
 * set. Department, division, district and upazila arrive here as single strings, while
 * DepartmentDataType, DivisionDataType, DistrictDataType and UpazilaDataType each carry separate
 * id and name fields. A key missing from the reply makes its getter return null.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("institution")
    @Expose
    private String institution;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("pds_code")
    @Expose
    private String pdsCode;
    @SerializedName("bmdc_no")
    @Expose
    private String bmdcNo;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("upazila")
    @Expose
    private String upazila;

    public String getFullname() {
        return fullname;
    }

    public String getDesignation() {
        return designation;
    }

    public String getInstitution() {
        return institution;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPdsCode() {
        return pdsCode;
    }

    public String getBmdcNo() {
        return bmdcNo;
    }

    public String getDepartment() {
        return department;
    }

    public String getDivision() {
        return division;
    }

    public String getDistrict() {
        return district;
    }

    public String getUpazila() {
        return upazila;
    }
}
