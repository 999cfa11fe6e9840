package com.kwai.framework.init;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A unit of start-up work. The start-up runner runs a module after the modules it depends on,
 * ordered by priority among equals; execute does the module's work once, and onForeground and
 * onBackground follow the app between foreground and background.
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
     * The module's start-up work; runs once.
     */
    public void execute() {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }
}
