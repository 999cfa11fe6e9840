/*
 * Looks up the loading view of the detail feed item by id in the given component on each invoke,
 * and returns it as a plain View for lazy initialization.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

public final class FeedAssetLoadingLazy implements Function0<View> {
    private final DetailPageFeedItemComponent component;

    @Override
    public final View invoke() {
        return this.component.findViewById(R.id.valmedex_feed_asset_loading);
    }

    public FeedAssetLoadingLazy(DetailPageFeedItemComponent component) {
        super();
        this.component = component;
    }
}
