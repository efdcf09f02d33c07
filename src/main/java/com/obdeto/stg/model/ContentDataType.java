/*
 * Gson model of a chapter. The JSON keys id, name and contents fill three fields, and the plain
 * getters and setters let the DAO and the screens read and write them. contentDao returns lists of
 * it, and HomeActivity unboxes its Integer id into an int extra.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A guideline chapter, stored in the ContentDataType table.
 */
public class ContentDataType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contents")
    @Expose
    private String contents;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
