/*
 * Holds one antimicrobial record as Gson reads it from snake_case JSON: ids for the record,
 * infection and disease, the causative agent, preferred and alternative access, watch and reserve
 * entries, notes and timestamps. It has no subtype fields, and two of its fields are typed Object
 * so they accept any JSON value.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedDataAntiMicrobial {
    /**
     * Timestamps stay as the raw strings sent; the order of fields in this class does not matter
     * to Gson, which matches each one by key name.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("infection_id")
    @Expose
    private Integer infectionId;
    @SerializedName("causative_agent")
    @Expose
    private String causativeAgent;
    @SerializedName("preferred_access")
    @Expose
    private String preferredAccess;
    @SerializedName("preferred_watch")
    @Expose
    private String preferredWatch;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String for text, a Double
     * for a number, a map for an object, a list for an array, or null; callers must check the type
     * before casting.
     */
    @SerializedName("preferred_reserve")
    @Expose
    private Object preferredReserve;
    @SerializedName("alternative_access")
    @Expose
    private String alternativeAccess;
    @SerializedName("alternative_watch")
    @Expose
    private String alternativeWatch;
    @SerializedName("alternative_reserve")
    @Expose
    private String alternativeReserve;
    /**
     * Boxed Integer, like infectionId and diseaseId, so a missing id reads as null and unboxing it
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("disease_id")
    @Expose
    private Integer diseaseId;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Also Object, with the same rules as preferredReserve; a caller expecting a String must test
     * with instanceof, since casting any other value throws ClassCastException.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInfectionId() {
        return infectionId;
    }

    public void setInfectionId(Integer infectionId) {
        this.infectionId = infectionId;
    }

    public Integer getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(Integer diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getCausativeAgent() {
        return causativeAgent;
    }

    public void setCausativeAgent(String causativeAgent) {
        this.causativeAgent = causativeAgent;
    }

    public String getPreferredAccess() {
        return preferredAccess;
    }

    public void setPreferredAccess(String preferredAccess) {
        this.preferredAccess = preferredAccess;
    }

    public String getPreferredWatch() {
        return preferredWatch;
    }

    public void setPreferredWatch(String preferredWatch) {
        this.preferredWatch = preferredWatch;
    }

    /**
     * Returns the stored value without conversion, leaving the caller to decide how to treat each
     * JSON type.
     */
    public Object getPreferredReserve() {
        return preferredReserve;
    }

    public void setPreferredReserve(Object preferredReserve) {
        this.preferredReserve = preferredReserve;
    }

    public String getAlternativeAccess() {
        return alternativeAccess;
    }

    public void setAlternativeAccess(String alternativeAccess) {
        this.alternativeAccess = alternativeAccess;
    }

    public String getAlternativeWatch() {
        return alternativeWatch;
    }

    public void setAlternativeWatch(String alternativeWatch) {
        this.alternativeWatch = alternativeWatch;
    }

    public String getAlternativeReserve() {
        return alternativeReserve;
    }

    public void setAlternativeReserve(String alternativeReserve) {
        this.alternativeReserve = alternativeReserve;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
