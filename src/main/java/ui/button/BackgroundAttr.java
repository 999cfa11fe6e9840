/*
 * Styles the highlight background image by clearing the image attributes and painting them with
 * the button's current highlight color, so each touch-driven color change shows up here.
 */
package ui.button;

import app.kr.image.ImageAttr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAttr implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        ImageAttr imageAttr = (ImageAttr) obj;
        Intrinsics.checkNotNullParameter(imageAttr, "$this$attr");
        // Reset runs before the color is applied, so the color is the last attribute written.
        imageAttr.reset();
        imageAttr.setColor(buttonView.getHighlightViewBgColor());
        return Unit.INSTANCE;
    }

    public BackgroundAttr(ButtonView buttonView) {
        this.view = buttonView;
    }
}
