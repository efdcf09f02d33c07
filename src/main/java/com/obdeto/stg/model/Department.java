/*
 * Gson envelope mapping the "data" array of a response to a list of DepartmentDataType; the getter
 * returns that same list, which is null when "data" is absent.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Department {

    @SerializedName("data")
    @Expose
    private List<DepartmentDataType> departmentDataTypeList = null;

    public List<DepartmentDataType> getDepartmentDataTypeList() {
        return departmentDataTypeList;
    }

    public void setDepartmentDataTypeList(List<DepartmentDataType> departmentDataTypeList) {
        this.departmentDataTypeList = departmentDataTypeList;
    }
}
