/*
 * Wraps a TransitionHelper as a Callable so that bitmap generation can run as a submitted task.
 * Each call logs a start message and returns the helper's generateBitmap2 result.
 */
package transition;

import com.velbeno.utility.KLogger;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapGenerator implements Callable {
    public final TransitionHelper helper;

    public BitmapGenerator(TransitionHelper transitionHelper) {
        this.helper = transitionHelper;
    }

    @Override
    public final Object call() {
        TransitionHelper helper = this.helper;
        // A null helper throws here, so nothing is logged and no bitmap is generated.
        Intrinsics.checkNotNullParameter(helper, "this$0");
        KLogger.f("TransitionHelper", "generateBitmap start");
        return helper.generateBitmap2();
    }
}
