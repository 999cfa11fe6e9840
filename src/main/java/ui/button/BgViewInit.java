/*
 * Initializes the background view element with a BackgroundAttr for the same button. It is the
 * step between the if-directive binding and the attribute styling.
 */
package ui.button;

import app.kr.image.ViewElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BgViewInit implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        ViewElement viewElement = (ViewElement) obj;
        Intrinsics.checkNotNullParameter(viewElement, "$this$View");
        // A fresh BackgroundAttr is built on each invocation, but every one reads the same button.
        viewElement.init(new BackgroundAttr(buttonView));
        return Unit.INSTANCE;
    }

    public BgViewInit(ButtonView buttonView) {
        this.view = buttonView;
    }
}
