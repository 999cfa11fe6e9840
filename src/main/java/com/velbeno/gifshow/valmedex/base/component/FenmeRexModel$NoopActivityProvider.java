package com.velbeno.gifshow.valmedex.base.component;

/**
 * Default provider: getActivity returns null until a provider is set or addChild replaces it.
 */
public final class FenmeRexModel$NoopActivityProvider implements kotlin.jvm.functions.Function0 {
    public static final FenmeRexModel$NoopActivityProvider INSTANCE = new FenmeRexModel$NoopActivityProvider();

    @Override
    public Object invoke() {
        return null;
    }
}
