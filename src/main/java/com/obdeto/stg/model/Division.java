/*
 * Gson envelope whose only field takes the JSON "data" array as DivisionDataType items; the getter
 * returns the stored list, which is null when the key is missing.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Division {
    @SerializedName("data")
    @Expose
    private List<DivisionDataType> divisionDataTypes = null;

    public List<DivisionDataType> getDivisionDataTypes() {
        return divisionDataTypes;
    }

    public void setDivisionDataTypes(List<DivisionDataType> divisionDataTypes) {
        this.divisionDataTypes = divisionDataTypes;
    }
}
