/*
 * RxJava consumer that casts each received error to Throwable and hands it to the activity's
 * onRouteFailed.
 */
package app.activity3;

import com.velbeno.gifshow.activity.PromotionRouterActivity;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final PromotionRouterActivity activity;

    public ErrorConsumer(PromotionRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        this.activity.onRouteFailed((Throwable) error);
    }
}
