// Stands in for the switch-config SDK's update mode (com.kwai.sdk.switchconfig), which no
// registry serves: PARTIALLY merges the given keys into those saved, ALL replaces them.
package com.kwai.sdk.switchconfig;

public enum UpdateConfigMode {
    PARTIALLY,
    ALL
}
