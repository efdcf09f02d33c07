/*
 * Gson envelope mapping a "data" array to DistrictDataType items; without that key the list stays
 * null, so callers must check before iterating.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class District {

    @SerializedName("data")
    @Expose
    private List<DistrictDataType> districtDataTypes = null;

    public List<DistrictDataType> getDistrictDataTypes() {
        return districtDataTypes;
    }

    public void setDistrictDataTypes(List<DistrictDataType> districtDataTypes) {
        this.districtDataTypes = districtDataTypes;
    }

}
