/*
 * A click Consumer for the feed. It refreshes the work list only while the load-more error flag is
 * TRUE, so taps in a normal state do nothing.
 */
package app.valmedex.feed;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FeedViewClickHandler<T> implements FenmeRexModel.Consumer {

    public final ValmeDexHomeFeedViewModel viewModel;

    public FeedViewClickHandler(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel) {
        this.viewModel = valmeDexHomeFeedViewModel;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Consumer
    public void accept(Object obj) {
        View view2 = (View) obj;
        if (PatchProxy.applyVoidOneRefs(view2, this, FeedViewClickHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view2, "it");
        // areEqual tolerates a null flag value, and null or FALSE both skip the refresh. For
        // example, after FeedLoadingObserver sets TRUE, one tap calls refresh().
        if (Intrinsics.areEqual(this.viewModel.getWorkListModel().getLoadMoreModel().getErrorFlag().getValue(), Boolean.TRUE)) {
            this.viewModel.getWorkListModel().refresh();
        }
    }
}
