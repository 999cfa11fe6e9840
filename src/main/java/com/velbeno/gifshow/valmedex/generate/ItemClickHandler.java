/*
 * Acts as the card-tap callback for the result page's work grid. It copies the recycler's current
 * data list and the tapped index into the list model's work list model. Then it opens the home
 * feed, passing the list view model's class, the tapped view and the page item model's source id,
 * so the feed can continue from that card.
 */
package com.velbeno.gifshow.valmedex.generate;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import app.bramevio.ValmeDexPageJumper;

import org.jetbrains.annotations.NotNull;

public final class ItemClickHandler<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {

    @NotNull
    public final ValmeDexHomeListViewModel listModel;

    @NotNull
    public final ValmeDexGenerateFinishFragment fragment;

    @NotNull
    public final FenmeRexPage<ValmeDexHomeListViewModel> page;

    public ItemClickHandler(@NotNull ValmeDexHomeListViewModel listModel, @NotNull ValmeDexGenerateFinishFragment fragment, @NotNull FenmeRexPage<ValmeDexHomeListViewModel> page) {
        this.listModel = listModel;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void accept(Object v1, Object v2) {
        // v1 must be a Number holding the tapped index and v2 a View; other types throw
        // ClassCastException before PatchProxy or the list model is reached.
        int intValue = ((Number) v1).intValue();
        View view = (View) v2;
        if (PatchProxy.applyVoidIntObject(ItemClickHandler.class, "1", this, intValue, view)) {
            return;
        }
        // The feed pages through the works the list has loaded, as the like list hands them on,
        // from the one picked. The selection is updated even when navigation is skipped below.
        this.listModel.getWorkListModel().onRefreshResult(this.listModel.getRecycleViewModel().getDataList(), null);
        this.listModel.getWorkListModel().getCurrentPosition().setValue(intValue);
        // getContext() is null once the fragment is detached, and then nothing is opened.
        Context context = this.fragment.getContext();
        if (context != null) {
            // The fragment's logTag is passed as the caller tag and GENERATE_FINISH as the feed
            // track type.
            ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, context, this.fragment.logTag, this.listModel.getClass(), ValmeDexFeedTrackType.GENERATE_FINISH.getValue(), view, true, ((ValmeDexHomeListViewModel) this.page.model()).getItemModel().getSourceId(), 0, 128, null);
        }
    }
}
