/*
 * Looks up the assets background image view of the detail feed item by id in the given component
 * on each invoke, and casts it to the image view type.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class FeedAssetsBgLazy implements Function0<KwaiImageView> {
    private final DetailPageFeedItemComponent component;

    @Override
    public final KwaiImageView invoke() {
        return (KwaiImageView) this.component.findViewById(R.id.valmedex_feed_assets_bg);
    }

    public FeedAssetsBgLazy(DetailPageFeedItemComponent component) {
        super();
        this.component = component;
    }
}
