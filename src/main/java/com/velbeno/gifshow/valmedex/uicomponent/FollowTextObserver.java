/*
 * Redraws the follow button whenever the observed string changes; PersonTitleComponent attaches it
 * to followType, so each relation value set there goes straight to updateFollowState.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FollowTextObserver<T> implements Observer<String> {
    public final PersonTitleComponent component;

    public FollowTextObserver(PersonTitleComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, FollowTextObserver.class, "1")) {
            return;
        }
        PersonTitleComponent personTitleComponent = this.component;
        // A null value throws here instead of redrawing.
        Intrinsics.checkNotNull(str);
        personTitleComponent.updateFollowState(str);
    }
}
