package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the "data" array that holds the user's profile.
 */
public class Profile {

    /**
     * This is null, not an empty list, when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<ProfileData> data;

    public List<ProfileData> getData() {
        return data;
    }
}
