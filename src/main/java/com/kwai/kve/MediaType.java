package com.kwai.kve;

/**
 * What a decoded media file holds.
 */
public enum MediaType {
    UNKNOWN,
    VIDEO,
    IMAGE
}
