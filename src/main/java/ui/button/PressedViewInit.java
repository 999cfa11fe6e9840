/*
 * Initializes the pressed overlay view element with a PressedAttr for the same button. It is the
 * step between the if-directive binding and the overlay styling.
 */
package ui.button;

import app.kr.image.ViewElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PressedViewInit implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        ViewElement viewElement = (ViewElement) obj;
        Intrinsics.checkNotNullParameter(viewElement, "$this$View");
        // A fresh PressedAttr is built on each invocation, but every one reads the same button.
        viewElement.init(new PressedAttr(buttonView));
        return Unit.INSTANCE;
    }

    public PressedViewInit(ButtonView buttonView) {
        this.view = buttonView;
    }
}
