/*
 * Hides the soft keyboard whenever an event arrives: PhoneInputPresenter subscribes it to
 * Placeholder bus events on the main thread, and each event asks KeyboardHelper to hide input for
 * that presenter's activity, passing whichever view currently holds focus.
 */
package com.velbeno.login.userlogin.presenter;

import android.app.Activity;

import com.kwai.robust.PatchProxy;

import app.placeholder2.Placeholder;

import io.reactivex.functions.Consumer;

import app.login.keyboard.KeyboardHelper;

public class HideKeyboardConsumer implements Consumer<Placeholder> {
    public final PhoneInputPresenter presenter;

    public HideKeyboardConsumer(PhoneInputPresenter phoneInputPresenter) {
        this.presenter = phoneInputPresenter;
    }

    @Override
    public void accept(Placeholder placeholder) throws Exception {
        if (PatchProxy.applyVoidOneRefs(placeholder, this, HideKeyboardConsumer.class, "1")) {
            return;
        }
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        Activity activity = this.presenter.getActivity();
        // hideSoftInput is called directly only when PatchProxy does not take over
        // KeyboardHelper's own method.
        if (!PatchProxy.applyVoidOneRefs(activity, keyboardHelper, KeyboardHelper.class, "5")) {
            keyboardHelper.hideSoftInput(activity, activity.getCurrentFocus());
        }
    }
}
