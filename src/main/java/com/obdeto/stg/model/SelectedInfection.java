/*
 * Gson envelope mapping a "data" array to InfectionDataType items, sharing its element type with
 * InfectionType; the getter returns the stored list, which is null without the key.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedInfection {

    @SerializedName("data")
    @Expose
    private List<InfectionDataType> selectedDataInfectionList = null;

    public List<InfectionDataType> getSelectedDataInfectionList() {
        return selectedDataInfectionList;
    }

    public void setSelectedDataInfectionList(List<InfectionDataType> selectedDataInfectionList) {
        this.selectedDataInfectionList = selectedDataInfectionList;
    }

}
