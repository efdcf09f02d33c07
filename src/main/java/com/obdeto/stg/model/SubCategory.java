/*
 * Gson envelope reading "data" into SubCategoryDataType items; Gson binds the field itself, so
 * getter and setter names that differ from the field name change nothing in parsing.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory {

    @SerializedName("data")
    @Expose
    private List<SubCategoryDataType> subCategoryDataTypes = null;

    public List<SubCategoryDataType> getSubCategoryData() {
        return subCategoryDataTypes;
    }

    public void setSubCategoryData(List<SubCategoryDataType> subCategoryDataTypes) {
        this.subCategoryDataTypes = subCategoryDataTypes;
    }
}
