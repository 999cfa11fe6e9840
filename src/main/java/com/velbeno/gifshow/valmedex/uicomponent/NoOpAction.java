/*
 * An Action whose run does nothing, shared through one INSTANCE wherever a callback is required.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
