/*
 * RxJava consumer that acts on a promotion router response: it opens the returned URI, falls back
 * to the activity's default target, or reports failure.
 */
package app.activity3;

import app.promotion.PromotionRouterResponse;
import util.StringUtils2;
import app.util.UriUtils;

import com.velbeno.gifshow.activity.PromotionRouterActivity;

import io.reactivex.functions.Consumer;

public final class RouterResultConsumer implements Consumer {
    public final PromotionRouterActivity activity;

    public RouterResultConsumer(PromotionRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        PromotionRouterResponse response = (PromotionRouterResponse) result;
        // An empty URI reports failure with a null cause and leaves the activity open.
        if (StringUtils2.isEmpty(response.mRouterUri)) {
            this.activity.onRouteFailed(null);
        } else if (this.activity.tryOpen(UriUtils.parse(response.mRouterUri))) {
            this.activity.finish();
        } else {
            // Fall back to the default target when the returned route cannot be opened
            this.activity.tryOpen(this.activity.getDefaultTarget());
            // Finishes whether or not the fallback opened.
            this.activity.finish();
        }
    }
}
