/*
 * Lifecycle observer that sets the given finish-header component's destroyed flag when its
 * lifecycle owner reaches onDestroy, and keeps no other state.
 */
package com.velbeno.gifshow.valmedex.generate.item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import finishheader.FinishHeaderComponent;

public final class FinishHeaderDestroyObserver implements DefaultLifecycleObserver {
    public final FinishHeaderComponent $component;

    public FinishHeaderDestroyObserver(FinishHeaderComponent component) {
        this.$component = component;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        this.$component.destroyed = true;
    }
}
