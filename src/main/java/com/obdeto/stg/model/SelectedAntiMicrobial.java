/*
 * Gson envelope that reads a "data" array into SelectedDataAntiMicrobial records, which type
 * preferred_reserve and deleted_at as Object where AntiMicrobialDataType uses String; the list is
 * null without that key.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedAntiMicrobial {

    @SerializedName("data")
    @Expose
    private List<SelectedDataAntiMicrobial> selectedDataAntiMicrobialList = null;

    public List<SelectedDataAntiMicrobial> getSelectedDataAntiMicrobialList() {
        return selectedDataAntiMicrobialList;
    }

    public void setSelectedDataAntiMicrobialList(List<SelectedDataAntiMicrobial> selectedDataAntiMicrobialList) {
        this.selectedDataAntiMicrobialList = selectedDataAntiMicrobialList;
    }
}
