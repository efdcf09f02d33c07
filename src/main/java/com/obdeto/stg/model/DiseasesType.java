/*
 * Gson envelope reading a "data" array into DiseasesDataType entries, the same element type
 * SelectedDiseases holds; the list is null if the key is absent.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiseasesType {

    @SerializedName("data")
    @Expose
    private List<DiseasesDataType> diseasesDataTypes = null;

    public List<DiseasesDataType> getDiseasesDataTypes() {
        return diseasesDataTypes;
    }

    public void setDiseasesDataTypes(List<DiseasesDataType> diseasesDataTypes) {
        this.diseasesDataTypes = diseasesDataTypes;
    }
}
