// Stands in for the maker's privacy kit service (com.kwai.privacykit), which no registry serves:
// the service behind ServiceLocator id 1640532189 that PrivacyCheck asks. Like the kit's call
// guards here it lets calls straight through: logging on (so the guarded call runs), checks and
// the debug path off, an empty config.
package com.kwai.privacykit;

import config.PrivacyConfig;
import config.PrivacyService;

public class PrivacyKitService implements PrivacyService {

    @Override
    public PrivacyConfig getConfig() {
        return new PrivacyConfig();
    }

    @Override
    public boolean isCheckEnabled() {
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }
}
