/*
 * State for the explore screen: an optional work item plus a required page type, which defaults to
 * `RECOMMEND`.
 */
package app.valmedex.state;

import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import events.AssetEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreState implements AssetEvent {
    @Nullable
    public ValmeDexWorkWrap model;
    @NotNull
    public ValmeDexExploreFragment.PageType pageType;

    public ExploreState() {
        // Delegates, so the default page type also passes the non-null check.
        this(ValmeDexExploreFragment.PageType.RECOMMEND);
    }

    @Nullable
    public final ValmeDexWorkWrap getModel() {
        return model;
    }

    public final void setModel(@Nullable ValmeDexWorkWrap value) {
        this.model = value;
    }

    public ExploreState(@NotNull ValmeDexExploreFragment.PageType pageType) {
        // Throws on `null`, which keeps `pageType` non-null from construction on; the public field
        // itself can still be reassigned.
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        this.pageType = pageType;
    }
}
