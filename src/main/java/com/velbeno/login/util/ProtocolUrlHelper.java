package com.velbeno.login.util;

/**
 * The agreements and pages the app links to; a caller picks the address of each type.
 */
public final class ProtocolUrlHelper {
    private ProtocolUrlHelper() {
    }

    public enum ProtocolUrlType {
        PRIVACY_POLICY,
        SHARED_INFORMATION,
        TERMS_OF_SERVICE,
        PERMISSION_LIST,
        ABOUT_US,
        LOGOUT_AGREEMENT
    }
}
