/*
 * Body of the if-directive that ButtonBuilder adds when showForeground is set. It binds the
 * directive state to a PressedViewInit, so the overlay view is built under the condition that
 * ForegroundVisibleCheck supplies.
 */
package ui.button;

import app.kr.image.ViewIf;

import com.kwai.kcmp.core.directives.DirectiveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PressedVifInit implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        DirectiveState directiveState = (DirectiveState) obj;
        Intrinsics.checkNotNullParameter(directiveState, "$this$vif");
        ViewIf.bind(directiveState, new PressedViewInit(buttonView));
        return Unit.INSTANCE;
    }

    public PressedVifInit(ButtonView buttonView) {
        this.view = buttonView;
    }
}
