package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the doctor-registry lookup; data is present only when status is true.
 */
public class DoctorResponse {

    /**
     * Boxed Boolean: it is null when the key is absent, so unboxing it directly would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private DoctorDataResponse doctorDataResponse;

    public Boolean getStatus() {
        return status;
    }

    public DoctorDataResponse getDoctorDataResponse() {
        return doctorDataResponse;
    }
}
