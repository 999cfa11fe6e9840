/*
 * Renders the button's children from its ButtonAttr. It centers content, then adds up to two
 * if-directives: a highlight background when a default color exists, and a pressed overlay when
 * showForeground is set. After those it adds an image child and a text child, each only when its
 * initializer is set. Image and text reuse an existing child found by class name, or else create a
 * new one, and children are added in that order: background, overlay, image, text.
 */
package ui.button;

import app.directives.DirectivesKt;
import app.kr.image.ImageElement;
import app.kr.image.TextStyleAttr;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.BaseView2;
import com.kwai.kcmp.core.views.ImageBase;
import com.kwai.kcmp.core.views.ViewWithPropsB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonBuilder implements Function1 {
    public final ButtonView view;

    @Override
    public final Object invoke(Object obj) {
        ButtonView buttonView = this.view;
        BaseView2 baseView2 = (BaseView2) obj;
        Intrinsics.checkNotNullParameter(baseView2, "<this>");
        // Applies ResetAttr, which centers children on both axes before any child is added.
        baseView2.init(ButtonView.ResetAttr.INSTANCE);
        if (((ButtonAttr) this.view.getAttr()).getDefaultColor() != null) {
            // The condition and body are separate objects so the directive can re-check
            // HasHighlightColor as the highlight color changes.
            DirectivesKt.addIfDirective(baseView2, new HasHighlightColor(buttonView), new BgVifInit(buttonView));
        }
        if (((ButtonAttr) this.view.getAttr()).showForeground) {
            DirectivesKt.addIfDirective(baseView2, new ForegroundVisibleCheck(buttonView), new PressedVifInit(buttonView));
        }
        // The getter casts the stored initializer to the ImageBase function type that ImageInit
        // expects.
        Function1<ImageBase, Unit> imageInit = ((ButtonAttr) this.view.getAttr()).getImageInit();
        ViewWithPropsB viewWithPropsB = null;
        if (imageInit != null) {
            ImageInit imageInit2 = new ImageInit(imageInit);
            Intrinsics.checkNotNullParameter(baseView2, "<this>");
            Intrinsics.checkNotNullParameter(imageInit2, "init");
            // Looks for an existing ImageView child; if none is found or it is not an
            // ImageElement, a new ImageElement is added instead.
            BaseView findViewByClassName = baseView2.findViewByClassName("ImageView");
            ImageElement imageElement = findViewByClassName instanceof ImageElement ? (ImageElement) findViewByClassName : null;
            if (imageElement != null) {
                baseView2.addView(imageElement, imageInit2);
            } else {
                baseView2.addView(new ImageElement(), imageInit2);
            }
        }
        Function1<? super TextStyleAttr, Unit> function1 = ((ButtonAttr) this.view.getAttr()).textInit;
        if (function1 != null) {
            // TextInit also takes the view so it can check whether an image initializer is
            // present.
            TextInit textInit = new TextInit(buttonView, function1);
            Intrinsics.checkNotNullParameter(baseView2, "<this>");
            Intrinsics.checkNotNullParameter(textInit, "init");
            BaseView findViewByClassName2 = baseView2.findViewByClassName("TextView");
            // viewWithPropsB stays null unless the found child has the right type, which sends the
            // branch below to create a fresh text view.
            if (findViewByClassName2 instanceof ViewWithPropsB) {
                viewWithPropsB = (ViewWithPropsB) findViewByClassName2;
            }
            if (viewWithPropsB != null) {
                baseView2.addView(viewWithPropsB, textInit);
            } else {
                baseView2.addView(new ViewWithPropsB(), textInit);
            }
        }
        return Unit.INSTANCE;
    }

    public ButtonBuilder(ButtonView buttonView) {
        this.view = buttonView;
    }
}
