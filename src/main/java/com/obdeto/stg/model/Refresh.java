package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a token refresh: the new token, without its type.
 */
public class Refresh {

    /**
     * Only the token is parsed. A missing key leaves it null.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
