package com.velbeno.gifshow.valmedex.personalpage;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeWorkItemComponent;

import valmedex.personal.like.LikeListProvider;
import valmedex.personal.like.OtherLikeDoActionContinuation;

import app.context.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinlazy.Lazy;
import kotlinlazy.LazyKt;

import kotlinjvm.Intrinsics;

/**
 * Holds the liked-works grid, its like state and the lazily built data source for another user's
 * like page.
 */
public final class PersonalPageViewModel extends ValmeDexHomeFeedViewModel {
  /**
   * A single counter serves both index generators, so indexes stay unique across the two lists.
   * For example, after 0–19 are given out, the other list's next index is 20.
   */
  public int itemIndex;
  @Nullable
  public String userId;

  @NotNull
  public LikeWorkItemComponent.LikeWorkItemModel likeStore;

  @NotNull
  public ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> workListViewModel;

  @NotNull
  public Lazy lazyDataSource;
  public PersonalPageViewModel() {
    if (PatchProxy.applyVoid(this, PersonalPageViewModel.class, "1")) {
      return;
    }
    this.workListViewModel = new ValmeDexRecycleViewModel<>(this);
    this.likeStore = new LikeWorkItemComponent.LikeWorkItemModel();
    this.lazyDataSource = LazyKt.lazy(new LikeListProvider(this));
    // three-column grid with dp-based paddings and spacings
    ValmeDexRecycleViewModel.GridConfig builder = new ValmeDexRecycleViewModel.GridConfig(3);
    builder.setLeftPadding(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 4.0f));
    builder.setRightPadding(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 4.0f));
    builder.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 8.0f));
    builder.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 12.0f));
    this.workListViewModel.setGridConfig(builder);
    // Pull-to-refresh and load-more are both off. Pages of 20 are requested.
    this.workListViewModel.getRefreshEnabled().setValue(Boolean.FALSE);
    this.workListViewModel.setPageSize(20);
    this.workListViewModel.setLoadMoreEnabled(false);
    this.workListViewModel.setIndexGenerator(new ValmeDexRecycleViewModel.IndexGenerator() {
      @Override
      public final int nextIndex() {
        return PersonalPageViewModel.this.itemIndex++;
      }
    });
    getWorkListModel().setIndexGenerator(new ValmeDexRecycleViewModel.IndexGenerator() {
      @Override
      public final int nextIndex() {
        return PersonalPageViewModel.this.itemIndex++;
      }
    });
    // Scroll requests on the work list model are forwarded to workListViewModel, which holds the
    // position the grid observes.
    getWorkListModel().setOnScrollPositionListener(new FenmeRexModel.Action() {
      @Override
      public void accept(Object value) {
        int position = ((Number) value).intValue();
        if (PatchProxy.applyVoidInt(getClass(), "1", this, position)) {
          return;
        }
        PersonalPageViewModel.this.getWorkListViewModel().getScrollPosition().setValue(Integer.valueOf(position));
      }
    });
    getCoverImageModel().setImageRequestMapper(UrlImageMapper.INSTANCE);
  }

  @NotNull
  public final LikeWorkItemComponent.LikeWorkItemModel getLikeStore() {
    return this.likeStore;
  }

  @NotNull
  public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getWorkListViewModel() {
    return this.workListViewModel;
  }

  @Override
  public void onAction(Object obj) {
    ValmeDexRecycleViewModel.LoadAction action = (ValmeDexRecycleViewModel.LoadAction) obj;
    if (PatchProxy.applyVoidOneRefs(action, this, PersonalPageViewModel.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(action, "action");
    // Each load action runs as a coroutine in this model's scope, so it is tied to the model's
    // lifetime.
    kotlinx.coroutines.b_2.e(getCoroutineScope(), null, null, new OtherLikeDoActionContinuation(action, this, null), 3, null);
  }
}
