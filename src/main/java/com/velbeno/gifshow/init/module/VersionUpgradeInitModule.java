/*
 * After launch finishes, posts VersionUpgradeLaunchTask through ThreadPoster, but only in the main
 * process and once privacy is agreed; the task does its own checks before connecting.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.framework.init.TTIInitModule;

import env.ProcessInfo;

import launch.LaunchEvent;

import org.jetbrains.annotations.NotNull;

import privacy.PrivacyChecker;

import threading.ThreadPoster;

public final class VersionUpgradeInitModule extends TTIInitModule {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public int getPriority() {
        return 19;
    }

    @Override
    public void onLaunchFinish(@NotNull LaunchEvent event) {
        // The task checks these same two conditions again when it runs.
        if (ProcessInfo.isMainProcess && PrivacyChecker.isAgreed()) {
            ThreadPoster.post(VersionUpgradeLaunchTask.INSTANCE);
        }
    }
}
