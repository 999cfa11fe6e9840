// Stands in for the switch-config SDK's source priority (com.kwai.sdk.switchconfig), which no
// registry serves: a value saved at a higher priority hides the same key at a lower one.
package com.kwai.sdk.switchconfig;

public enum ConfigPriority {
    LOW,
    NORMAL,
    HIGH
}
