/*
 * Three download priorities, declared highest first, so HIGH has ordinal 0.
 */
package com.kwai.kop.model;

public enum KopDownloadPriority {
    HIGH,
    MIDDLE,
    LOW
}
