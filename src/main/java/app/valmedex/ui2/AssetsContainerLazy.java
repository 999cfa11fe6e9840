/*
 * Looks up the detail item's card container by view id in the given component on each invoke call,
 * so it can serve as a lazy initializer.
 */
package app.valmedex.ui2;

import androidx.cardview.widget.CardView;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

public final class AssetsContainerLazy implements Function0<CardView> {
    private final DetailPageFeedItemComponent component;

    @Override
    public final CardView invoke() {
        return (CardView) this.component.findViewById(R.id.valmedex_assets_imagevideo_container);
    }

    public AssetsContainerLazy(DetailPageFeedItemComponent component) {
        super();
        this.component = component;
    }
}
