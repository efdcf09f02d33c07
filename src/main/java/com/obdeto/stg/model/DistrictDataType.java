/*
 * Read-only Gson model of a district. The keys district_id, division_id and district_name fill
 * string fields, and division_id is the same JSON key that DivisionDataType uses for its id.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictDataType {

    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("district_name")
    @Expose
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
