package com.kwai.kcmp.core.views;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Prop keys of TextAreaView that are not forwarded to the rich text measurer
public final class SupportedPropsProvider implements Function0 {
    public static final SupportedPropsProvider INSTANCE = new SupportedPropsProvider();

    /**
     * Called once by TextAreaView's lazy; these keys reach only the base class, skipping the
     * renderer and layout dirtying.
     */
    @Override
    public final Object invoke() {
        TextAreaView.Companion companion = TextAreaView.Companion;
        return SetsKt.setOf(new String[]{"transform", "opacity", "visibility", "backgroundColor", "color", "tintColor",
                "textShadow", "placeholder", "placeholderColor"});
    }
}
