/*
 * Runs when a Boolean is emitted and puts the home feed's work list into a failed-load state. It
 * sets the load-more error flag, turns pull-to-refresh back on and clears the loading flag.
 */
package app.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;

public final class FeedLoadingObserver<T> implements FenmeRexModel.Consumer {

    public final ValmeDexHomeFeedViewModel viewModel;

    public FeedLoadingObserver(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel) {
        this.viewModel = valmeDexHomeFeedViewModel;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Consumer
    public void accept(Object obj) {
        if (PatchProxy.applyVoidBoolean(FeedLoadingObserver.class, "1", this, (Boolean) obj)) {
            return;
        }
        // With the error flag set to TRUE, a later tap handled by FeedViewClickHandler triggers a
        // refresh of the work list.
        this.viewModel.getWorkListModel().getLoadMoreModel().getErrorFlag().setValue(Boolean.TRUE);
        this.viewModel.getWorkListModel().setRefreshEnabled(true);
        this.viewModel.getWorkListModel().getLoading().setValue(Boolean.FALSE);
    }
}
