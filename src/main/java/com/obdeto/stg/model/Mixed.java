/*
 * Pairs a disease name and an infection name with an id, an infection id and an infection subtype
 * id, bound by Gson to camelCase JSON keys rather than the snake_case keys the other models use.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mixed {
    @SerializedName("diseaseName")
    @Expose
    private String diseaseName;
    /**
     * The three ids are boxed Integer, so any of them is null when the JSON omits it, and unboxing
     * that value to int would throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("infectionId")
    @Expose
    private Integer infectionId;
    @SerializedName("infectionSubtypeId")
    @Expose
    private Integer infectionSubtypeId;
    @SerializedName("infectionName")
    @Expose
    private String infectionName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInfectionId() {
        return infectionId;
    }

    public void setInfectionId(Integer infectionId) {
        this.infectionId = infectionId;
    }

    public Integer getInfectionSubtypeId() {
        return infectionSubtypeId;
    }

    public void setInfectionSubtypeId(Integer infectionSubtypeId) {
        this.infectionSubtypeId = infectionSubtypeId;
    }

    public String getInfectionName() {
        return infectionName;
    }

    public void setInfectionName(String infectionName) {
        this.infectionName = infectionName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

}
