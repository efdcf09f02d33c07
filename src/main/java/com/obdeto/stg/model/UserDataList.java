/*
 * Gson model of a user with nine private fields and no getters or setters, so only reflection, as
 * Gson uses, can fill or read it. The field and its JSON key share the spelling desgination, so
 * the reply must use exactly that key for the value to land.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user row of the UserDataList table; no screen reads it yet.
 */
public class UserDataList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("institution")
    @Expose
    private String institution;
    @SerializedName("desgination")
    @Expose
    private String desgination;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("bmdc_no")
    @Expose
    private String bmdcNo;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
}
