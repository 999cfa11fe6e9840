/*
 * Styles the pressed overlay image. It applies the pressed color when one is set, resets the
 * attributes, and then passes a vector of the foreground percent and 1 to Transforms with a zero
 * offset.
 */
package ui.button;

import app.kcmp.base.Color2;
import app.kr.image.ImageAttr;
import app.layout.Transforms;

import com.kwai.kcmp.core.base.KrComponent;
import app.kcmp.base.Offset;
import com.kwai.kcmp.core.base.Vector2F;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PressedAttr implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        KrComponent view2 = this.view;
        ImageAttr imageAttr = (ImageAttr) obj;
        Intrinsics.checkNotNullParameter(imageAttr, "$this$attr");
        Color2 color2 = ((ButtonAttr) this.view.getAttr()).pressedColor;
        if (color2 != null) {
            imageAttr.setColor(color2);
        }
        imageAttr.reset();
        // With a percent of 0.25 the vector is (0.25, 1); the mask 21, binary 10101, tells
        // apply$default to use defaults for the first, third and fifth optional arguments, which
        // are the nulls.
        Transforms.Companion.apply$default(imageAttr, null, new Vector2F(((ButtonAttr) this.view.getAttr()).getForegroundPercent(), 1.0f), null, new Offset(0.0f, 0.0f), null, 21, null);
        return Unit.INSTANCE;
    }

    public PressedAttr(ButtonView buttonView) {
        this.view = buttonView;
    }
}
