/*
 * Turns lifecycle start and stop of the observed owner into PlayerPerfController messages. Start
 * sends message 2 with no delay, and stop sends message 1 after the controller's msgDelayMs.
 */
package com.kwai.framework.player.helper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import playerhelper.PlayerPerfController;

public class PlayerPerfLifecycleObserver implements DefaultLifecycleObserver {
    public final PlayerPerfController helper;

    public PlayerPerfLifecycleObserver(PlayerPerfController helper) {
        this.helper = helper;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        this.helper.sendMessage(2, 2, 0L);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        // msgDelayMs is read at each stop, so a changed value applies from the next stop on.
        this.helper.sendMessage(1, 2, PlayerPerfController.msgDelayMs);
    }
}
