/*
 * Gson envelope reading a "data" array into DiseasesDataType items, the same type DiseasesType
 * wraps; the list stays null when the key is absent.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedDiseases {

    @SerializedName("data")
    @Expose
    private List<DiseasesDataType> diseasesList = null;

    public List<DiseasesDataType> getDiseasesList() {
        return diseasesList;
    }

    public void setDiseasesList(List<DiseasesDataType> diseasesList) {
        this.diseasesList = diseasesList;
    }
}
