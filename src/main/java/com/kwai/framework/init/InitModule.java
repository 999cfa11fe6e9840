package com.kwai.framework.init;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import launch.LaunchEvent;

/**
 * A unit of start-up work. The start-up runner takes the modules in dependency order, by
 * priority among equals. When the Application is created it calls each module's onInit, then
 * its execute; once the launch has finished, onLaunchFinish; after that, when the app has time,
 * onDeferredInit. onForeground and onBackground follow the app between foreground and
 * background, and onActivityCreated each activity that is created.
 */
public abstract class InitModule {

    private final List<Class<? extends InitModule>> dependencies = new ArrayList<>();

    /**
     * Makes this module wait for the given module. A class already named is not added twice.
     */
    public void dependsOn(@NonNull Class<? extends InitModule> module) {
        if (!dependencies.contains(module)) {
            dependencies.add(module);
        }
    }

    /**
     * The modules that must run before this one: those named through dependsOn.
     */
    public List<Class<? extends InitModule>> getDependencies() {
        return dependencies;
    }

    /**
     * Lower runs earlier among modules whose dependencies are met.
     */
    public int getPriority() {
        return 0;
    }

    /**
     * A disabled module is skipped by the runner.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Whether start-up depends on this module's work.
     */
    public boolean isCritical() {
        return true;
    }

    /**
     * The start-up stage in which the module's work runs.
     */
    public int getExecuteStage() {
        return 0;
    }

    /**
     * Called when the Application is created, before execute.
     */
    public void onInit() {
    }

    /**
     * The module's start-up work; runs once.
     */
    public void execute() {
    }

    /**
     * Called once the launch has finished and the first screen is up.
     */
    public void onLaunchFinish(@Nullable LaunchEvent event) {
    }

    /**
     * Called once after the launch, for work put off from start-up.
     */
    public void onDeferredInit() {
    }

    public void onActivityCreated(@NonNull Activity activity) {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    /**
     * Called when a user signs in.
     */
    public void onLogin(@Nullable account.LoginEvent event) {
    }
}
