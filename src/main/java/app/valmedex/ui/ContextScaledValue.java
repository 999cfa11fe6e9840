/*
 * Supplies, each time it is invoked, 2% of the screen width for the held context as a boxed
 * Double. A patch hook can return its own number instead.
 */
package app.valmedex.ui;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.HorizontalConflictRefreshLayout;

import util.DimensionUtils;

import kotlin.jvm.functions.Function0;

public final class ContextScaledValue implements Function0 {
    public final Context context;

    public ContextScaledValue(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        int noValue = HorizontalConflictRefreshLayout.STABILITY;
        // If PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // object is taken as a Number and the computation is skipped.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(context, null, HorizontalConflictRefreshLayout.class, "3");
        double value;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            value = ((Number) applyOneRefsWithListener).doubleValue();
        } else {
            // For example, a screen width of 1080 gives 21.6.
            value = DimensionUtils.getScreenWidth(context) * 0.02d;
            PatchProxy.onMethodExit(HorizontalConflictRefreshLayout.class, "3");
        }
        // The double is autoboxed to a Double because invoke returns Object.
        return value;
    }
}
