package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Getter and setter names drop "DatumTypes", but Gson binds by field and key, so this does not
 * affect parsing.
 */
public class SubCategory {

    @SerializedName("data")
    @Expose
    private List<SubCategoryDataType> subCategoryDatumTypes = null;

    public List<SubCategoryDataType> getSubCategoryData() {
        return subCategoryDatumTypes;
    }

    public void setSubCategoryData(List<SubCategoryDataType> subCategoryDatumTypes) {
        this.subCategoryDatumTypes = subCategoryDatumTypes;
    }
}
