/*
 * Casts each emitted value to SpeechSpeedPanel and maps it to Boolean.TRUE, so downstream sees
 * only success; a value of any other type fails the cast.
 */
package com.velbeno.login.util;

import score.SpeechSpeedPanel;

public final class SuccessMapper implements io.reactivex.functions.Function {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    @Override
    public final Object apply(Object decoratedInput) {
        SpeechSpeedPanel it = (SpeechSpeedPanel) decoratedInput;
        return Boolean.TRUE;
    }
}
