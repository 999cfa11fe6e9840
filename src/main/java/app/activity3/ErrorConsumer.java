package app.activity3;

import com.velbeno.gifshow.activity.PromotionRouterActivity;

import ph2.g_2;

public final class ErrorConsumer implements g_2 {
    public final PromotionRouterActivity activity;

    public ErrorConsumer(PromotionRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        // The cast assumes a Throwable; any other error type throws ClassCastException.
        this.activity.onRouteFailed((Throwable) error);
    }
}
