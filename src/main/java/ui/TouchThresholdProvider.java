package ui;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * The distance a touch may move before it counts as a drag: the system touch slop for this
 * context, in pixels.
 */
public final class TouchThresholdProvider implements Function0 {
    public final Context context;

    public TouchThresholdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ViewConfiguration.get(this.context).getScaledTouchSlop());
    }
}
