/*
 * Gson model of an infection sub type, which SubCategoryDao_Impl also binds and maps. id,
 * infection_id, name and notes become the columns id, infectionId, name and notes. The JSON key is
 * snake case but the column is camel case, so the DAO's SQL and the @SerializedName here must each
 * be changed separately.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An infection sub type, stored in the SubCategoryDataType table.
 */
public class SubCategoryDataType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("infection_id")
    @Expose
    private Integer infectionId;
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
