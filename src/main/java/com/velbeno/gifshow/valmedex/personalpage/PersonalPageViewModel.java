/*
 * Page model for another user's profile, built on the home feed model. The constructor sets up two
 * three-column lists with refresh and load-more off and pages of 20. Actions from the liked-works
 * list (workListViewModel) go to onAction, and actions from the published-works list
 * (worksRecycleModel, whose consumer is this model) go to accept. Both methods launch their
 * handling as coroutines in getScope(). Item indices come from two post-increment counters.
 * bindUserId stores the id, pushes it to the user-info model and fetches the profile, binding the
 * response on the main thread.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import app.valmedex.ValmeDexApiFactory;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeWorkItemComponent;

import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import observable.ObservableValue;

import valmedex.personal.like.LikeListProvider;
import valmedex.personal.like.OtherLikeDoActionContinuationKt;
import valmedex.personal.like.BlockUserAction;
import valmedex.personal.like.PersonalPageDoActionContinuationKt;

import valmedex.personalpage.tab.OtherTabModel;
import valmedex.personalpage.tab.UserInfoBindConsumer;
import valmedex.personalpage.tab.UserInfoComponent;
import valmedex.personalpage.tab.UserInfoLoadErrorConsumer;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import schedulers.AppSchedulers;

import app.valmedex.workitem.WorkItemComponent;

import app.context.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the liked-works grid, its like state and the lazily built data source for another user's
 * like page.
 *
 * Profile page model for one user, holding the header, tabs, user info and works list, all set up
 * in the constructor.
 */
public final class PersonalPageViewModel extends ValmeDexHomeFeedViewModel {
  /**
   * Shared by the first pair of index providers, so indices are unique across the lists that use
   * them, not counted per list.
   */
  public int itemIndex;
  /**
   * Set to the empty string by the constructor and replaced by bindUserId.
   */
  @Nullable
  public String userId;
  /**
   * Counter for the second pair of index providers, including the one on worksRecycleModel. It
   * uses the same read-then-increment scheme as itemIndex.
   */
  public int positionCounter;
  @NotNull
  public OtherTabModel pagerModel;
  @NotNull
  public ValmeDexPageTitle.PageTitleModel profileHeaderModel;
  @NotNull
  public ObservableValue<Integer> indexLiveData;
  /**
   * Data helper bound to worksRecycleModel in the constructor.
   */
  @NotNull
  public ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> pagingHelper;
  @NotNull
  public PersonTitleComponent.PersonTitleModel tabsModel;
  @NotNull
  public ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> worksRecycleModel;
  @NotNull
  public WorkItemComponent.WorkItemModel stateModel2;
  @NotNull
  public UserInfoComponent.UserInfoModel userWorksModel;

  @NotNull
  public LikeWorkItemComponent.LikeWorkItemModel likeStore;

  @NotNull
  public ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> workListViewModel;

  /**
   * Kotlin lazy: LikeListProvider builds the like list's data source from this model on first
   * access, and later accesses reuse that result.
   */
  @NotNull
  public Lazy<ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData>> lazyDataSource;

  @NotNull
  public final ObservableValue<Integer> getIndexLiveData() {
    return indexLiveData;
  }

  @NotNull
  public final OtherTabModel getPagerModel() {
    return pagerModel;
  }

  @NotNull
  public final String getUserId() {
    return userId;
  }

  @NotNull
  public final PersonTitleComponent.PersonTitleModel getTabsModel() {
    return tabsModel;
  }

  @NotNull
  public final WorkItemComponent.WorkItemModel getStateModel2() {
    return stateModel2;
  }

  @NotNull
  public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getWorksRecycleModel() {
    return worksRecycleModel;
  }

  @NotNull
  public final UserInfoComponent.UserInfoModel getUserWorksModel() {
    return userWorksModel;
  }

  public PersonalPageViewModel() {
    // When a patch handles construction, none of the setup below runs.
    if (PatchProxy.applyVoid(this, PersonalPageViewModel.class, "1")) {
      return;
    }
    // Items of the liked-works list report their actions through this method reference to
    // onAction.
    this.workListViewModel = new ValmeDexRecycleViewModel<>(this::onAction);
    this.likeStore = new LikeWorkItemComponent.LikeWorkItemModel();
    this.lazyDataSource = LazyKt.lazy(new LikeListProvider(this));
    // three-column grid with dp-based paddings and spacings
    ValmeDexRecycleViewModel.GridLayoutConfig builder = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
    // Left and right edges alike.
    builder.setEdgeSpacing(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 4.0f));
    builder.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 8.0f));
    builder.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getAppContext(), 12.0f));
    this.workListViewModel.setLayoutConfig(builder);
    // Loading does not start from the list itself. The tab fragments call getRefreshCallback on it
    // and wait for the result.
    this.workListViewModel.setRefreshEnabled(false);
    this.workListViewModel.setPageSize(20);
    this.workListViewModel.setLoadMoreEnabled(false);
    this.workListViewModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
      @Override
      public final int nextIndex() {
        // Returns the counter and then increments it: the first item gets 0, the next 1, and so
        // on.
        return PersonalPageViewModel.this.itemIndex++;
      }
    });
    getWorkListModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
      @Override
      public final int nextIndex() {
        return PersonalPageViewModel.this.itemIndex++;
      }
    });
    getWorkListModel().setOnPageSelectedListener(new FenmeRexModel.Consumer() {
      @Override
      public void accept(Object value) {
        // The selected page position arrives boxed. It becomes the liked list's current position,
        // which the like tab's scrollToTop also sets, to 0.
        int position = ((Number) value).intValue();
        if (PatchProxy.applyVoidInt(getClass(), "1", this, position)) {
          return;
        }
        PersonalPageViewModel.this.getWorkListViewModel().getCurrentPosition().setValue(Integer.valueOf(position));
      }
    });
    this.pageEventModel.coverBuilderProvider = UrlImageMapper.INSTANCE;
    // The header, tab and user-info models are registered through addComponent. The recycle model,
    // item model, pager and live data below are plain fields.
    profileHeaderModel = addComponent(new ValmeDexPageTitle.PageTitleModel());
    tabsModel = addComponent(new PersonTitleComponent.PersonTitleModel());
    userWorksModel = addComponent(new UserInfoComponent.UserInfoModel());
    // This model is the action consumer, so actions from published items reach accept.
    worksRecycleModel = new ValmeDexRecycleViewModel<>(this);
    stateModel2 = new WorkItemComponent.WorkItemModel(true);
    pagerModel = new OtherTabModel();
    indexLiveData = new ObservableValue<>();
    pagingHelper = new ValmeDexRecycleViewDataHelper<>(worksRecycleModel);
    userId = "";
    ValmeDexRecycleViewModel.GridLayoutConfig config = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
    config.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0F));
    config.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 4.0F));
    config.setEdgeSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 8.0F));
    // Unlike the liked grid, this one also sets a top spacing of 12dp.
    config.topSpacing = DimensionUtils.dip2px(AppContextHolder.getContext(), 12.0F);
    worksRecycleModel.setLayoutConfig(config);
    worksRecycleModel.setRefreshEnabled(false);
    worksRecycleModel.setPageSize(20);
    worksRecycleModel.setLoadMoreEnabled(false);
    loadEnabled = false;
    worksRecycleModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
      @Override
      public final int nextIndex() {
        return PersonalPageViewModel.this.positionCounter++;
      }
    });
    this.getWorkListModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
      @Override
      public final int nextIndex() {
        return PersonalPageViewModel.this.positionCounter++;
      }
    });
    this.getWorkListModel().setOnPageSelectedListener(new FenmeRexModel.Consumer() {
      @Override
      public void accept(Object o) {
        int intValue = ((Number) o).intValue();
        if (!PatchProxy.applyVoidInt(getClass(), "1", this, intValue)) {
          // A single page selection moves both the published and the liked list to the same
          // position.
          PersonalPageViewModel.this.getWorksRecycleModel().getCurrentPosition().setValue(intValue);
          PersonalPageViewModel.this.getWorkListViewModel().getCurrentPosition().setValue(Integer.valueOf(intValue));
        }
      }
    });
    // BlockUserAction receives this model and handles the tab title's follow-text action.
    tabsModel.followTextCallback = new BlockUserAction(this);
    this.pageEventModel.coverBuilderProvider = PersonalPageUrlMapper.INSTANCE;
  }

  @NotNull
  public final LikeWorkItemComponent.LikeWorkItemModel getLikeStore() {
    return this.likeStore;
  }

  @NotNull
  public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getWorkListViewModel() {
    return this.workListViewModel;
  }

  public void onAction(Object obj) {
    // The object is cast to RecycleViewItem, so any other type throws before the patch check.
    ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) obj;
    if (PatchProxy.applyVoidOneRefs(action, this, PersonalPageViewModel.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(action, "action");
    // The action runs asynchronously in the model's scope with default start, so this method
    // returns before doAction finishes.
    kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OtherLikeDoActionContinuationKt.doAction(this, action, continuation));
  }

  @Override
  public void accept(ValmeDexRecycleViewModel.RecycleViewItem action) {
    if (!PatchProxy.applyVoidOneRefs(action, this, PersonalPageViewModel.class, "4")) {
      // Published-list counterpart of onAction, routed to doPublishedAction under the same scope
      // and start settings.
      kotlinx.coroutines.BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PersonalPageDoActionContinuationKt.doPublishedAction(this, action, continuation));
    }
  }

  public final void bindUserId(@NotNull String userId) {
    if (PatchProxy.applyVoidOneRefs(userId, this, PersonalPageViewModel.class, "3")) {
      return;
    }
    // Order matters: the id is stored and pushed to the user-info model's live data before the
    // request starts. Observers therefore see the new id at once, and the response binds against
    // that same id.
    this.userId = userId;
    UserInfoComponent.UserInfoModel userInfoModel = this.userWorksModel;
    // Each of the two steps checks its own patch entry on UserInfoModel, so a patch can replace
    // either step alone.
    if (!PatchProxy.applyVoidOneRefs(userId, userInfoModel, UserInfoComponent.UserInfoModel.class, "5")) {
      userInfoModel.userId = userId;
      userInfoModel.getUserIdLiveData().setValue(userId);
    }
    UserInfoComponent.UserInfoModel infoModel = this.userWorksModel;
    if (!PatchProxy.applyVoidOneRefs(userId, infoModel, UserInfoComponent.UserInfoModel.class, "9")) {
      // The request runs on the background scheduler and ResponseMapper maps the response. Both
      // UserInfoBindConsumer and the error consumer then run on the Android main thread.
      ValmeDexApiFactory.getService().getTargetUserProfile(userId).subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoBindConsumer(infoModel, userId), UserInfoLoadErrorConsumer.INSTANCE);
    }
  }
}
