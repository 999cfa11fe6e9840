/*
 * Abstract page model behind the feed pager. The constructor builds its component models, links
 * them through callbacks and subscribes the work list to special-effect submit events. When such
 * an event arrives, works using the named effect drop their "limited-free" label if the event's
 * free count is 0, and each bound item view showing that effect is told to redraw. Accessors hand
 * the models to the factories and consumers around the pager. resetLoadingState clears the loading
 * and play flags and turns refresh back on.
 */
package com.velbeno.gifshow.valmedex.feed;

import app.valmedex.color.SkitWorkCardComponent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexSeSubmitEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.utility.KLogger;

import app.valmedex.feed.FeedActionHandler;
import app.valmedex.feed.FeedLoadingObserver;
import app.valmedex.feed.FeedViewClickHandler;

import valmedex.follow.ValmedexFollowComponent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logconfig.LogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.VideoTemplate;

import app.valmedex.user.UserContext;

import valmedex.base.viewpage2.ReferListModel;

import valmedex.ActivityBannerComponent;
import valmedex.FeedItemViewModel;

/**
 * Base model for the feed pager. It owns the work list and the item, card, banner and follow
 * models, and keeps labels and item views in step with ValmeDexSeSubmitEvent.
 */
public abstract class ValmeDexHomeFeedViewModel extends ValmeDexPageViewModel implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {
    @NotNull
    public ValmeDexFeedItemComponent.ValmeDexFeedItemModel adapter;
    public boolean loadEnabled;
    @NotNull
    public SkitWorkCardComponent.SkitWorkCardModel pageEventModel;
    @NotNull
    public ValmeDexFeedRecoCardComponent.RecoCardModel recoCardComponent;
    @NotNull
    public ActivityBannerComponent.ActivityBannerModel stateModel;
    @NotNull
    public ValmedexFollowComponent.ValmedexFollowModel followModel;
    /**
     * Backing list of works for the pager; the event handler below changes their labels, and other
     * classes read the current item from it.
     */
    @NotNull
    public ReferListModel<ValmeDexSkitWorkMixData> workListModel;

    /**
     * Event type family registered with the page model in the constructor; DataReady is its only
     * case here, a stateless singleton.
     */
    public abstract static class FeedState {
        public FeedState() {
        }

        public FeedState(DefaultConstructorMarker marker) {
        }

        public static final class DataReady extends FeedState {
            @NotNull
            public static final DataReady INSTANCE = new DataReady();

            public DataReady() {
                super(null);
            }

            /**
             * Equality is by type alone, so any DataReady instance equals INSTANCE, and hashCode
             * is a fixed constant to match.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof DataReady;
            }

            @Override
            public int hashCode() {
                return -839915514;
            }

            @Override
            @NotNull
            public String toString() {
                return "DataReady";
            }
        }
    }

    @NotNull
    public final ValmeDexFeedItemComponent.ValmeDexFeedItemModel getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ActivityBannerComponent.ActivityBannerModel getStateModel() {
        return this.stateModel;
    }

    @NotNull
    public final ReferListModel<ValmeDexSkitWorkMixData> getWorkListModel() {
        return this.workListModel;
    }

    @NotNull
    public final ValmeDexFeedRecoCardComponent.RecoCardModel getRecoCardComponent() {
        return this.recoCardComponent;
    }

    /**
     * Sets the loading flag and the item play status to false and re-enables refresh on the work
     * list.
     */
    public final void resetLoadingState() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeFeedViewModel.class, "4")) {
            return;
        }
        this.stateModel.getLoadingState().setValue(false);
        this.adapter.getPlayStatus().setValue(false);
        this.workListModel.setRefreshEnabled(true);
    }

    public ValmeDexHomeFeedViewModel() {
        // A true result from applyVoid skips the whole constructor body and leaves every model
        // field null.
        if (PatchProxy.applyVoid(this, ValmeDexHomeFeedViewModel.class, "1")) {
            return;
        }
        // Only the work list, item and skit card models are registered through addComponent; the
        // reco card, banner state and follow models are created directly.
        this.workListModel = addComponent(new ReferListModel<>(this));
        this.adapter = addComponent(new ValmeDexFeedItemComponent.ValmeDexFeedItemModel());
        this.pageEventModel = addComponent(new SkitWorkCardComponent.SkitWorkCardModel());
        this.recoCardComponent = new ValmeDexFeedRecoCardComponent.RecoCardModel();
        this.stateModel = new ActivityBannerComponent.ActivityBannerModel(this);
        this.followModel = new ValmedexFollowComponent.ValmedexFollowModel();
        this.loadEnabled = true;
        // The work list starts with load-more and looping turned off.
        this.workListModel.setLoadMoreEnabled(false);
        this.workListModel.setOrientation(1);
        this.workListModel.setLoopEnabled(false);
        // Two separately patchable steps run here. First, the item model's finish callback and the
        // banner's primary click get handlers that hold this view model. Then the item model
        // routes UserContext actions to a FeedActionHandler.
        if (!PatchProxy.applyVoid(this, ValmeDexHomeFeedViewModel.class, "3")) {
            this.adapter.finishCallback = new FeedLoadingObserver<>(this);
            this.stateModel.setPrimaryClick(new FeedViewClickHandler<>(this));
        }
        if (!PatchProxy.applyVoid(this, ValmeDexHomeFeedViewModel.class, "2")) {
            this.adapter.onAction(UserContext.class, new FeedActionHandler(this));
        }
        registerEventType(FeedState.class);
        // Runs once per submitted effect event, in two passes: first over the work data, then over
        // the bound item views.
        this.workListModel.subscribeEvent(ValmeDexSeSubmitEvent.class, new io.reactivex.functions.Consumer() {

            @Override
            public void accept(Object o) {
                ValmeDexSeSubmitEvent valmeDexSeSubmitEvent = (ValmeDexSeSubmitEvent) o;
                if (!PatchProxy.applyVoidOneRefs(valmeDexSeSubmitEvent, this, getClass(), "1")) {
                    Iterator<ValmeDexSkitWorkMixData> workIterator = ValmeDexHomeFeedViewModel.this.getWorkListModel().getDataList().iterator();
                    while (true) {
                        if (workIterator.hasNext()) {
                            ValmeDexSkitWorkMixData next = workIterator.next();
                            // Works match by effect name. Example: an event for effect "glow" with
                            // free count 0 strips "limited-free" from each "glow" work. With a
                            // count of 3 or null, the labels stay, though the views are still
                            // notified below.
                            if (Intrinsics.areEqual(next.getSpecialEffect().getName(), valmeDexSeSubmitEvent.getSeName())) {
                                Integer limitFreeCount = valmeDexSeSubmitEvent.getLimitFreeCount();
                                // continue skips only the label update; the loop goes on to the
                                // next work.
                                if (limitFreeCount == null || limitFreeCount.intValue() != 0) {
                                    continue;
                                }
                                ArrayList<String> labels = next.getSpecialEffect().getLabels();
                                if (labels != null) {
                                    // ArrayList.remove(Object) drops the first equal label and
                                    // does nothing when none is present.
                                    labels.remove("limited-free");
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    Iterable itemModels = ValmeDexHomeFeedViewModel.this.getAdapter().viewModels(FeedItemViewModel.class);
                    if (itemModels != null) {
                        Iterator itemIterator = itemModels.iterator();
                        while (itemIterator.hasNext()) {
                            FeedItemViewModel feedItemViewModel = (FeedItemViewModel) itemIterator.next();
                            ValmeDexSkitWorkMixData workMixData = feedItemViewModel.getWorkMixData();
                            // A null work or effect yields a null name here, and a null name
                            // matches only an event whose effect name is also null.
                            VideoTemplate specialEffect = workMixData != null ? workMixData.getSpecialEffect() : null;
                            boolean matches = false;
                            if (Intrinsics.areEqual(specialEffect != null ? specialEffect.getName() : null, valmeDexSeSubmitEvent.getSeName())) {
                                matches = true;
                            }
                            if (matches) {
                                // notifyChanged is called for each matching item view, whether or
                                // not any label changed.
                                feedItemViewModel.notifyChanged();
                            }
                        }
                    }
                    // Debug logging is skipped when LogConfig.level is 0.
                    if (LogConfig.level != 0) {
                        KLogger.debug("ValmeDexFeedListViewModel",
                                "ValmeDexSeSubmitEvent: seName = " + valmeDexSeSubmitEvent.getSeName() + ", limitCount = "
                                + valmeDexSeSubmitEvent.getLimitFreeCount());
                    }
                }
            }
        });
    }
}
