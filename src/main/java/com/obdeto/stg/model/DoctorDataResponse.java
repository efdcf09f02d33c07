/*
 * Holds five registration fields that Gson reads from the JSON keys reg_type, reg_name_en,
 * reg_ful_no, reg_ful_date and reg_exp_date, all kept as strings behind plain getters and setters.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorDataResponse {
    @SerializedName("reg_type")
    @Expose
    private String regType;
    @SerializedName("reg_name_en")
    @Expose
    private String regNameEn;
    @SerializedName("reg_ful_no")
    @Expose
    private String regFulNo;
    /**
     * Both date fields stay as the raw server strings; no parsing or expiry check happens here, so
     * any comparison must parse them first.
     */
    @SerializedName("reg_ful_date")
    @Expose
    private String regFulDate;
    @SerializedName("reg_exp_date")
    @Expose
    private String regExpDate;

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getRegNameEn() {
        return regNameEn;
    }

    public void setRegNameEn(String regNameEn) {
        this.regNameEn = regNameEn;
    }

    public String getRegFulNo() {
        return regFulNo;
    }

    public void setRegFulNo(String regFulNo) {
        this.regFulNo = regFulNo;
    }

    public String getRegFulDate() {
        return regFulDate;
    }

    public void setRegFulDate(String regFulDate) {
        this.regFulDate = regFulDate;
    }

    public String getRegExpDate() {
        return regExpDate;
    }

    public void setRegExpDate(String regExpDate) {
        this.regExpDate = regExpDate;
    }


}
