/*
 * Callback for text input changes on a text area. Unless the view's attributes carry a "values"
 * prop, it copies the new text into the view's rich text renderer and marks the layout node dirty
 * so the text is measured again.
 */
package app.kr.image;

import app.pager.props.ShadowRenderer;

import com.kwai.kcmp.core.views.TextAreaView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextChangeAction implements kotlin.jvm.functions.Function1 {
    public TextChangeAction(TextAreaView view) {
        this.view = view;
    }

    public final TextAreaView view;

    @Override
    public final Object invoke(Object obj) {
        final TextAreaView view = this.view;
        final InputParams params = (InputParams) obj;
        Intrinsics.checkNotNullParameter(params, "");
        if (view.getAttr().getProp("values") == null) {
            ShadowRenderer richText = view.richText;
            if (richText != null) {
                richText.setProperty("text", params.text);
            }
            // This runs even when there is no renderer, so layout is still invalidated.
            view.getLayoutNode().markDirty();
        }
        return Unit.INSTANCE;
    }
}
