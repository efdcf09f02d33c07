/*
 * Gson envelope mapping the "data" array to InfectionDataType items, the same element type
 * SelectedInfection wraps; the list is null when "data" is absent.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfectionType {

    @SerializedName("data")
    @Expose
    private List<InfectionDataType> infectionDataType = null;

    public List<InfectionDataType> getInfectionDataType() {
        return infectionDataType;
    }

    public void setInfectionDataType(List<InfectionDataType> infectionDataType) {
        this.infectionDataType = infectionDataType;
    }

}
