/*
 * A home-feed view model that adds a grid recycle model, with a paging helper under a fixed cache
 * key, next to the inherited work list. It keeps the two lists linked. A page selected in the work
 * list becomes the grid's current position, and both lists take item indices from one shared
 * counter. loadItem hands one creative id to CreativeDetailLoader to fill the work list.
 */
package app.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.context.AppContextHolder;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;
import util.DimensionUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SingleItemFeedViewModel extends ValmeDexHomeFeedViewModel {
    /**
     * The shared index counter starts at 0 and is post-incremented. If the grid asks first and
     * then the work list, they get 0 and 1, so the two lists never receive the same index.
     */
    public int nextIndex;

    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleModel;

    @NotNull
    public ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> pagingHelper;

    public SingleItemFeedViewModel() {
        // If PatchProxy handles construction, none of the setup below runs.
        if (PatchProxy.applyVoid(this, SingleItemFeedViewModel.class, "1")) {
            return;
        }
        recycleModel = new ValmeDexRecycleViewModel<>(this);
        // The paging helper wraps recycleModel, so it has to be built after it.
        pagingHelper = new ValmeDexRecycleViewDataHelper<>(recycleModel);
        ValmeDexRecycleViewModel.GridLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
        // Spacing values are given in dp and converted to pixels through the application context:
        // 4 dp between items horizontally and vertically, and 12 dp as the end spacing.
        layoutConfig.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0f));
        layoutConfig.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0f));
        layoutConfig.endSpacing = DimensionUtils.dip2px(AppContextHolder.getContext(), 12.0f);
        recycleModel.setLayoutConfig(layoutConfig);
        recycleModel.getLoadMoreModel().getBottomPadding().setValue(Integer.valueOf(65));
        // The grid pages in groups of 20 with load-more on and pull-to-refresh off. The work list
        // is also set to 20 per page.
        recycleModel.setPageSize(20);
        recycleModel.setLoadMoreEnabled(true);
        recycleModel.setRefreshEnabled(false);
        getWorkListModel().setPageSize(20);
        pagingHelper.setCacheKey("my_like");
        // This mirrors the selected work-list page into the grid's currentPosition, so the grid
        // follows paging in the feed.
        getWorkListModel().setOnPageSelectedListener(new FenmeRexModel.Consumer() {
            @Override
            public void accept(Object obj) {
                int i = ((Number) obj).intValue();
                // The PatchProxy check is keyed on the anonymous class. When it returns true, the
                // position is not mirrored.
                if (PatchProxy.applyVoidInt(getClass(), "1", this, i)) {
                    return;
                }
                SingleItemFeedViewModel.this.recycleModel.getCurrentPosition().setValue(Integer.valueOf(i));
            }
        });
        // Both lists draw their item indices from the same counter
        this.recycleModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                return SingleItemFeedViewModel.this.nextIndex++;
            }
        });
        getWorkListModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                return SingleItemFeedViewModel.this.nextIndex++;
            }
        });
    }

    /**
     * Loads the one creative a deep link names into the work list.
     */
    public final void loadItem(String creativeId, String type) {
        // A new CreativeDetailLoader is built for each call, with the view model, id and type, and
        // load() is started on it straight away.
        new CreativeDetailLoader(this, creativeId, type).load();
    }

    @Override // com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel
    public void accept(ValmeDexRecycleViewModel.RecycleViewItem obj) {
        ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
        if (PatchProxy.applyVoidOneRefs(action, this, SingleItemFeedViewModel.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(action, "action");
    }
}
