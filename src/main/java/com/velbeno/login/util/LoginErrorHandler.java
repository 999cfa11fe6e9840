/*
 * Hands any Throwable from a stream to ExceptionHandler's not-logged-in first-time alert, with
 * null as the second argument; LoginTokenHelper attaches it through doOnError.
 */
package com.velbeno.login.util;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

public final class LoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    @Override
    public final void accept(Object handleThrowable) {
        ExceptionHandler.handleUserNotLoginFirstTimeAlert((Throwable) handleThrowable, null);
    }
}
