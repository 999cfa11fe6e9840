// Stands in for the switch-config SDK's init observer (com.kwai.sdk.switchconfig), which no
// registry serves: told once the saved switches are loaded.
package com.kwai.sdk.switchconfig;

public interface SwitchInitListener {
    void onSwitchInit();
}
