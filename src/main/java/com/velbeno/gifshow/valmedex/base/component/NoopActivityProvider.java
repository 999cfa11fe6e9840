/*
 * Shared Function0 whose invoke returns null; FenmeRexModel uses it until setActivityProvider or
 * addChild replaces it.
 */
package com.velbeno.gifshow.valmedex.base.component;

public final class NoopActivityProvider implements kotlin.jvm.functions.Function0 {
    public static final NoopActivityProvider INSTANCE = new NoopActivityProvider();

    @Override
    public Object invoke() {
        return null;
    }
}
