package com.obdeto.stg.model;

/**
 * One row of a result group: a label such as "Access" and its HTML text.
 */
public class Prescription {

    /**
     * Immutable: both fields are final and set only by the constructor.
     */
    private final String title;
    private final String description;

    public Prescription(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
