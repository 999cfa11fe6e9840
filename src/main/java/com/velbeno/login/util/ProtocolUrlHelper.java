package com.velbeno.login.util;

/**
 * The agreements and pages the app links to; a caller picks the address of each type.
 */
public final class ProtocolUrlHelper {
    private ProtocolUrlHelper() {
    }

    /** The address of the page of this type. */
    public static String url(ProtocolUrlType type) {
        switch (type) {
            case PRIVACY_POLICY:
                return "https://pages.example/doodle/IzeNXAwZ.html";
            case SHARED_INFORMATION:
                return "https://pages.example/doodle/fVeHAytL.html";
            case TERMS_OF_SERVICE:
                return "https://pages.example/doodle/oarzodFE.html";
            case PERMISSION_LIST:
                return "https://pages.example/doodle/FebSAoiO.html";
            case ABOUT_US:
                return "https://app.example/h5-app?layoutType=4&noBackNavi=true&webviewBgColor=%FF111214";
            default:
                return "https://pages.example/doodle/wrHaeAdc.html?uni_src=VALMEDEX&layoutType=4&noBackNavi=true";
        }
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
