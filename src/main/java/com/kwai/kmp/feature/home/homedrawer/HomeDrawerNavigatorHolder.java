package com.kwai.kmp.feature.home.homedrawer;

/**
 * Holds the native side of the home drawer page while a drawer fragment exists; null otherwise.
 */
public final class HomeDrawerNavigatorHolder {
    public static final HomeDrawerNavigatorHolder INSTANCE = new HomeDrawerNavigatorHolder();

    public static HomeDrawerNavigator nativeAction;

    private HomeDrawerNavigatorHolder() {
    }
}
