package transition;

import com.velbeno.utility.KLogger;

import java.util.concurrent.Callable;

import zi2.l0_2;

public final class BitmapGenerator implements Callable {
    public final TransitionHelper helper;

    public BitmapGenerator(TransitionHelper transitionHelper) {
        this.helper = transitionHelper;
    }

    @Override
    public final Object call() {
        TransitionHelper helper = this.helper;
        l0_2.p(helper, "this$0");
        KLogger.f("TransitionHelper", "generateBitmap start");
        return helper.generateBitmap2();
    }
}
