package com.velbeno.gifshow;

/**
 * How the app was launched, as LaunchSourceHelper.resolveLaunchSource tells it: the source code
 * (0 no intent, 1 launcher, 4 app scheme or share/view, 5 another app, 7 other, 8 short link) and
 * what it was read from (the intent content, the calling package or the component name).
 */
public final class LaunchSource {
    public final int source;
    public final String detail;

    public LaunchSource(int source, String detail) {
        this.source = source;
        this.detail = detail;
    }
}
