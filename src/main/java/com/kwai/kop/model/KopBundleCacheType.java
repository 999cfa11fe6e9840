package com.kwai.kop.model;

/**
 * Where a bundle was read from when it was loaded: memory, disk, or the network (AIR).
 */
public enum KopBundleCacheType {
    MEMORY,
    DISK,
    AIR,
    UNKNOWN
}
