package com.velbeno.gifshow.valmedex.uicomponent;

import android.os.Bundle;

import app.bridge2.BridgeCallback;

/**
 * Re-enables the person title's follow button when a follow or unfollow request ends, either way,
 * so the user can tap again.
 */
public final class PersonTitleFollowCallback implements BridgeCallback {
    public final PersonTitleComponent component;

    public PersonTitleFollowCallback(PersonTitleComponent component) {
        this.component = component;
    }

    @Override
    public void onError(int code, String message, Bundle bundle) {
        if (component.followBtn != null) {
            component.followBtn.setEnabled(true);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (component.followBtn != null) {
            component.followBtn.setEnabled(true);
        }
    }
}
