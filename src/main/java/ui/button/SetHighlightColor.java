/*
 * Touch-down listener that sets the highlight color to the default color captured at registration.
 * This makes HasHighlightColor true unless that color equals Color2.Companion.get().
 */
package ui.button;

import app.event.EventArgs;
import app.kcmp.base.Color2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SetHighlightColor implements Function1 {
    public final Color2 color;
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        Color2 color2 = this.color;
        Intrinsics.checkNotNullParameter((EventArgs) obj, "it");
        // The write goes through the reactive delegate, so readers of the highlight color can
        // react.
        buttonView.setHighlightViewBgColor(color2);
        return Unit.INSTANCE;
    }

    public SetHighlightColor(ButtonView buttonView, Color2 color2) {
        this.view = buttonView;
        this.color = color2;
    }
}
