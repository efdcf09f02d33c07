/*
 * Holds one antimicrobial record as Gson reads it from snake_case JSON keys: integer ids linking
 * it to an infection, an infection subtype and a disease, text for the causative agent, preferred
 * and alternative entries in access, watch and reserve groups, subtype variants, notes and
 * timestamps. Every field is a plain getter/setter pair with no checks, so any value, including
 * null, passes straight through.
 */
package com.obdeto.stg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AntiMicrobialDataType {

    /**
     * Ids are boxed Integer, so a missing or JSON null id reads as null here, and unboxing it to
     * int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("infection_id")
    @Expose
    private Integer infectionId;
    @SerializedName("infection_subtype_id")
    @Expose
    private Integer infectionSubtypeId;
    @SerializedName("disease_id")
    @Expose
    private Integer diseaseId;
    @SerializedName("causative_agent")
    @Expose
    private String causativeAgent;
    /**
     * The preferred and alternative fields are plain strings; nothing in this class splits or
     * checks their contents.
     */
    @SerializedName("preferred_access")
    @Expose
    private String preferredAccess;
    @SerializedName("preferred_watch")
    @Expose
    private String preferredWatch;
    @SerializedName("preferred_reserve")
    @Expose
    private String preferredReserve;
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
     * The JSON key must stay exactly "subtype_casuative_agent" for this field to bind, while the
     * Java field name can change without affecting parsing.
     */
    @SerializedName("subtype_casuative_agent")
    @Expose
    private String subtypeCasuativeAgent;
    @SerializedName("subtype_preferred")
    @Expose
    private String subtypePreferred;
    @SerializedName("subtype_alternative")
    @Expose
    private String subtypeAlternative;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Timestamps are kept as the raw strings the server sends; no date parsing happens here, so
     * callers must parse them before comparing.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Getters hand back the stored value itself, and since String and Integer are immutable,
     * callers cannot alter the record through them.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Setters accept null and any value, so code can build or patch records without JSON; Gson
     * does not call them when parsing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInfectionId() {
        return infectionId;
    }

    public void setInfectionId(Integer infectionId) {
        this.infectionId = infectionId;
    }

    public Integer getInfectionSubtypeId() {
        return infectionSubtypeId;
    }

    public void setInfectionSubtypeId(Integer infectionSubtypeId) {
        this.infectionSubtypeId = infectionSubtypeId;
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

    public String getPreferredReserve() {
        return preferredReserve;
    }

    public void setPreferredReserve(String preferredReserve) {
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

    public String getSubtypeCasuativeAgent() {
        return subtypeCasuativeAgent;
    }

    public void setSubtypeCasuativeAgent(String subtypeCasuativeAgent) {
        this.subtypeCasuativeAgent = subtypeCasuativeAgent;
    }

    public String getSubtypePreferred() {
        return subtypePreferred;
    }

    public void setSubtypePreferred(String subtypePreferred) {
        this.subtypePreferred = subtypePreferred;
    }

    public String getSubtypeAlternative() {
        return subtypeAlternative;
    }

    public void setSubtypeAlternative(String subtypeAlternative) {
        this.subtypeAlternative = subtypeAlternative;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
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
