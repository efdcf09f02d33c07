package com.obdeto.stg.model;

/**
 * Reply to a registration or a feedback post; callers only look at its HTTP status.
 */
public class GeneralResponse {
}
