package com.kwai.kop.model;

/**
 * Where a bundle came from: shipped in the app, or downloaded.
 */
public enum KopBundleSource {
    PRESET,
    REMOTE
}
