// Stands in for the switch-config SDK's update callback (com.kwai.sdk.switchconfig), which no
// registry serves: told whether an update was saved.
package com.kwai.sdk.switchconfig;

public interface ConfigUpdateCallback {
    void onResult(boolean success);
}
