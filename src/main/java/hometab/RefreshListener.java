/*
 * Handles a pull-to-refresh on the home tab. It scrolls the fragment to the top and gives every
 * tab fragment a finish callback. A callback stops the refresh indicator only when its tab index
 * equals the shared fragmentIndex. Because fragmentIndex is a shared IntRef, each callback reads
 * its value when it fires, not when it was installed.
 */
package hometab;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.gifshow.valmedex.view.HorizontalConflictRefreshLayout;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class RefreshListener implements RefreshLayout.OnRefreshListener {
    // ==================================================================================
    //  Field
    // ==================================================================================

    public final ValmeDexHomeTabFragment fragment;

    /**
     * Shared holder of the tab index whose finish ends the refresh; other code can change it after
     * the callbacks are set.
     */
    public final Ref.IntRef fragmentIndex;

    public final HorizontalConflictRefreshLayout layout;

    // ==================================================================================
    //  Constructor
    // ==================================================================================

    public RefreshListener(ValmeDexHomeTabFragment fragment, Ref.IntRef fragmentIndex, HorizontalConflictRefreshLayout layout) {
        this.fragment = fragment;
        this.fragmentIndex = fragmentIndex;
        this.layout = layout;
    }

    // ==================================================================================
    //  Override
    // ==================================================================================

    @Override
    public final void onRefresh() {
        if (PatchProxy.applyVoid(this, RefreshListener.class, "1")) {
            return;
        }

        // Throws NullPointerException if the page returns no view model.
        Objects.requireNonNull((ValmeDexHomeTabPageViewModel) this.fragment.page.model());

        this.fragment.scrollToTop();

        Ref.IntRef index = fragmentIndex;
        HorizontalConflictRefreshLayout layout = this.layout;

        int localIndex = 0;
        for (Object entry : fragment.getTabs()) {
            // localIndex can only turn negative through int overflow, and throwIndexOverflow
            // throws in that case.
            if (localIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Copied into a final local so that each callback keeps its own tab index.
            final int position = localIndex;
            ((ValmeDexBaseFragment) ((Pair) entry).getSecond()).setFinishCallback(new ValmeDexBaseFragment.FinishCallback() {
                @Override
                public final void onFinish() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }

                    // Finishes from other tabs are ignored. For example, with fragmentIndex 2,
                    // only the third tab's finish clears the refreshing state.
                    if (position == index.element) {
                        layout.setRefreshing(false);
                    }
                }
            });

            localIndex++;
        }
    }
}
