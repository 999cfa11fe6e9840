package com.kwai.performance.stability.oom.leakfix.base;

/**
 * How low memory runs when the leak fixers are told of it, mildest first.
 */
public enum LowMemoryLevel {
    MODERATE,
    LOW,
    CRITICAL
}
