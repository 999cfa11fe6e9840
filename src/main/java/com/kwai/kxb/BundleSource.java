package com.kwai.kxb;

/**
 * Where an installed bundle came from: built into the apk or downloaded.
 */
public enum BundleSource {
    PRESET,
    REMOTE
}
