/*
 * Gson model of a disease. @SerializedName maps the snake-case keys infection_id and
 * infection_subtype_id onto camel-case fields, so renaming a field leaves parsing intact, while
 * changing a key string breaks it. Every numeric field is a boxed Integer, so a key absent from
 * the JSON leaves null rather than 0. @Expose only takes effect when the Gson instance is built to
 * exclude unannotated fields.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A disease of an infection category, stored in the DiseasesDataType table. A disease with no
 * sub type carries 0 in infectionSubtypeId.
 */
public class DiseasesDataType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("infection_id")
    @Expose
    private Integer infectionId;
    @SerializedName("infection_subtype_id")
    @Expose
    private Integer infectionSubtypeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("notes")
    @Expose
    private String notes;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
