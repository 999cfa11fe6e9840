/*
 * Builds the button's text child. When an image initializer is also present, it first sets a
 * border on the text attributes. It then runs the caller's text block, so that block's settings
 * are written after the border.
 */
package ui.button;

import app.kr.image.TextStyleAttr;

import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.KrComponent;
import com.kwai.kcmp.core.views.ViewWithPropsB;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class TextInit implements Function1 {
    public final Function1 init;
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        KrComponent view2 = this.view;
        Function1<TextStyleAttr, Unit> function1 = this.init;
        ViewWithPropsB textView = (ViewWithPropsB) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$Text");
        // The border is added only for buttons that have both text and an image; text-only buttons
        // skip it.
        if (((ButtonAttr) this.view.getAttr()).getImageInit() != null) {
            Attr attr = (TextStyleAttr) textView.getAttr();
            Objects.requireNonNull(attr);
            FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;
            attr.border(Float.intBitsToFloat(0xffc00000), 5.0f, Float.intBitsToFloat(0xffc00000), Float.intBitsToFloat(0xffc00000));
        }
        // The caller's block runs last, after any border.
        textView.init(function1);
        return Unit.INSTANCE;
    }

    public TextInit(ButtonView buttonView, Function1<? super TextStyleAttr, Unit> function1) {
        this.view = buttonView;
        this.init = function1;
    }
}
