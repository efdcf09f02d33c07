/*
 * Gson envelope mapping the "data" array of a response to UpazilaDataType items; the list is null
 * when that key is missing or null.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Upazila {

    @SerializedName("data")
    @Expose
    private List<UpazilaDataType> upazilaDataTypes = null;

    public List<UpazilaDataType> getUpazilaDataTypes() {
        return upazilaDataTypes;
    }

    public void setUpazilaDataTypes(List<UpazilaDataType> upazilaDataTypes) {
        this.upazilaDataTypes = upazilaDataTypes;
    }

}
