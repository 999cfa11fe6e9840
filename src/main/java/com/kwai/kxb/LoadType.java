package com.kwai.kxb;

/**
 * Where a bundle load looks first: only locally, locally then remotely, or remotely then locally.
 */
public enum LoadType {
    LOCAL_ONLY,
    LOCAL_FIRST,
    REMOTE_FIRST
}
