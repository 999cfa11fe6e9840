package com.velbeno.gifshow.refresh;

/**
 * What started a refresh of a home page: the app coming to the foreground, a tap on the
 * selected bottom tab, or the back key.
 */
public enum RefreshType {
    FOREGROUND2,
    BOTTOM_TAB_CLICK,
    BACK_CLICK
}
