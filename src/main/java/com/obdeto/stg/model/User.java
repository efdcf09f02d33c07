/*
 * Gson envelope mapping the JSON "data" array to a list of UserDataList items, which is left null
 * when the key is absent.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("data")
    @Expose
    private List<UserDataList> userDataLists = null;

    public List<UserDataList> getUserDataLists() {
        return userDataLists;
    }

    public void setUserDataLists(List<UserDataList> userDataLists) {
        this.userDataLists = userDataLists;
    }

}
