package com.kwai.kmp.feature.home.homedrawer;

/**
 * What the rendered home drawer page asks of the native side: its flags and values, and the
 * navigation behind its buttons.
 */
public interface HomeDrawerNavigator {
    boolean isFeatureEnabled();

    boolean isOptionEnabled();

    boolean isSwitchEnabled();

    void onLoginClick();

    void onCustomerServiceClick();

    void onBackClick();

    /** link is the release note page to open, or null. */
    void onVersionClick(String link);

    String getLanguageName();

    int getReleaseNoteVersion();

    String getCustomerServiceUrl();

    void onProfileClick();
}
