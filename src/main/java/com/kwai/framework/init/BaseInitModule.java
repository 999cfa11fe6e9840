package com.kwai.framework.init;

import androidx.annotation.Nullable;

import launch.LaunchEvent;

/**
 * An init module written against the start-up hooks by their other names: init when the
 * Application is created (onInit), onLateInit once the launch has finished (onLaunchFinish), and
 * onEnterForeground / onEnterBackground as the app comes and goes (onForeground, onBackground).
 */
public abstract class BaseInitModule extends InitModule {

    public void init() {
    }

    public void onLateInit(@Nullable LaunchEvent event) {
    }

    public void onEnterForeground() {
    }

    public void onEnterBackground() {
    }

    @Override
    public void onInit() {
        init();
    }

    @Override
    public void onLaunchFinish(@Nullable LaunchEvent event) {
        onLateInit(event);
    }

    @Override
    public void onForeground() {
        onEnterForeground();
    }

    @Override
    public void onBackground() {
        onEnterBackground();
    }
}
