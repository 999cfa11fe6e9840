/*
 * Error consumer for the identity upload: any failure is treated as a skip, and the action's
 * listener is told to move on.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler<T> implements Consumer {
    public final LoginGuideAction action;
  
    public LoginErrorHandler(LoginGuideAction loginGuideAction) {
        this.action = loginGuideAction;
    }
  
    @Override
    public void accept(Object o) {
        // The incoming object is cast to Throwable, so only error signals may be routed here.
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, LoginErrorHandler.class, "1")) {
            return;
        }
        DialogAction.DialogActionListener listener = this.action.getListener();
        if (listener != null) {
            listener.onSkip();
        }
    }
}
