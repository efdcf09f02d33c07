/*
 * Gson envelope that reads a JSON object's "data" array into a list of AntiMicrobialDataType
 * records; the list stays null when that key is absent or null.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AntiMicrobial {

    @SerializedName("data")
    @Expose
    private List<AntiMicrobialDataType> antiMicrobialList = null;

    public List<AntiMicrobialDataType> getAntiMicrobialList() {
        return antiMicrobialList;
    }

    public void setAntiMicrobialList(List<AntiMicrobialDataType> antiMicrobialList) {
        this.antiMicrobialList = antiMicrobialList;
    }
}
