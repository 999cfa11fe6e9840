package com.kwai.kop.model;

/**
 * Where a kop bundle load looks: only locally, locally first, remotely first, or only remotely.
 */
public enum KopLoadMode {
    LOCAL_ONLY,
    LOCAL_FIRST,
    REMOTE_FIRST,
    REMOTE_ONLY
}
