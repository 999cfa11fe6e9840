package event;

import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixDataWrap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Posted after a work is submitted for publishing. The explore page turns to pageType; the feed
 * puts the published work (publishData) into its list.
 */
public final class PublishEvent {
    @NotNull
    public final ValmeDexExploreFragment.PageType pageType;
    @Nullable
    public ValmeDexSkitWorkMixDataWrap publishData;

    public PublishEvent(@NotNull ValmeDexExploreFragment.PageType pageType) {
        this.pageType = pageType;
    }

    @NotNull
    public final ValmeDexExploreFragment.PageType getPageType() {
        return this.pageType;
    }

    @Nullable
    public final ValmeDexSkitWorkMixDataWrap getPublishData() {
        return this.publishData;
    }
}
