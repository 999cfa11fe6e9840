/*
 * Success branch of the bubble colour lookup: each Integer colour it receives is passed, with the
 * held container, to FontScaleHelper.setRoundBackground.
 */
package app.livephoto.preview;

import android.view.ViewGroup;

import album.report.FontScaleHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BubbleColorFunction extends Lambda implements Function1 {
    public final ViewGroup $bubbleContainer;

    public BubbleColorFunction(ViewGroup viewGroup) {
        super(1);
        this.$bubbleContainer = viewGroup;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Integer argument fails this cast with ClassCastException; a null passes the cast
        // and reaches setRoundBackground.
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer num) {
        FontScaleHelper fontScaleHelper = FontScaleHelper.INSTANCE;
        fontScaleHelper.setRoundBackground(num, this.$bubbleContainer);
    }
}
