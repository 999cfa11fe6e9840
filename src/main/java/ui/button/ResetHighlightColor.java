/*
 * Touch-up listener that restores the highlight color to Color2.Companion.get(), which makes
 * HasHighlightColor false again. The event argument is only null-checked.
 */
package ui.button;

import app.event.EventArgs;
import app.kcmp.base.Color2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResetHighlightColor implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        Intrinsics.checkNotNullParameter((EventArgs) obj, "it");
        buttonView.setHighlightViewBgColor(Color2.Companion.get());
        return Unit.INSTANCE;
    }

    public ResetHighlightColor(ButtonView buttonView) {
        this.view = buttonView;
    }
}
