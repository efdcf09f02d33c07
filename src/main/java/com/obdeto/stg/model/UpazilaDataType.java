/*
 * Read-only Gson model of an upazila. upazila_id, district_id and upazila_name fill string fields,
 * and district_id is the same JSON key that DistrictDataType uses for its own id.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpazilaDataType {

    @SerializedName("upazila_id")
    @Expose
    private String upazilaId;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("upazila_name")
    @Expose
    private String upazilaName;

    public String getUpazilaId() {
        return upazilaId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getUpazilaName() {
        return upazilaName;
    }
}
