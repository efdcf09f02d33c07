/*
 * Gson envelope mapping a JSON object's "data" array to a list of ContentDataType; the field stays
 * null if that key is missing or null.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {

    @SerializedName("data")
    @Expose
    private List<ContentDataType> contentDataTypes = null;

    public List<ContentDataType> getContentDataTypes() {
        return contentDataTypes;
    }

    public void setContentDataTypes(List<ContentDataType> contentDataTypes) {
        this.contentDataTypes = contentDataTypes;
    }

}
