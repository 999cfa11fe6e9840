/*
 * Condition for the background directive: true while the highlight color differs from
 * Color2.Companion.get(), which is both its initial value and what touch up restores.
 */
package ui.button;

import app.kcmp.base.Color2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HasHighlightColor implements Function0 {
    public final ButtonView view;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!Intrinsics.areEqual(this.view.getHighlightViewBgColor(), Color2.Companion.get()));
    }

    public HasHighlightColor(ButtonView buttonView) {
        this.view = buttonView;
    }
}
