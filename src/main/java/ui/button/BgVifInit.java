/*
 * Body of the if-directive that ButtonBuilder adds when a default color exists. It binds the
 * directive state to a BgViewInit, so the background view is built under the condition that
 * HasHighlightColor supplies.
 */
package ui.button;

import app.kr.image.ViewIf;

import com.kwai.kcmp.core.directives.DirectiveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BgVifInit implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        DirectiveState directiveState = (DirectiveState) obj;
        Intrinsics.checkNotNullParameter(directiveState, "$this$vif");
        ViewIf.bind(directiveState, new BgViewInit(buttonView));
        return Unit.INSTANCE;
    }

    public BgVifInit(ButtonView buttonView) {
        this.view = buttonView;
    }
}
