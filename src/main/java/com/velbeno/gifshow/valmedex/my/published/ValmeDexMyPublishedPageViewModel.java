/*
 * Backs a "my published" page that keeps two lists of ValmeDexSkitWorkMixData: the feed list from
 * the parent class and its own three-column grid list, recycleModel, which dataLoader pages under
 * the cache key "myPublished". The head model's tab listener maps the chosen tab onto contentType,
 * copies it to contentFilterModel and starts a new load. The page processor then reads contentType
 * to decide whether a publish button goes in front of the first page. Both lists draw item indexes
 * from the one counter field. Work-delete events arrive on the main thread through an RxBus
 * subscription held until onCleared, and a scroll stored in pendingScrollTask runs after the next
 * feed refresh.
 */
package com.velbeno.gifshow.valmedex.my.published;

import app.context.AppContextHolder;

import androidx.lifecycle.ViewModelKt;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;
import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent.ListHeadModel;
import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent.SelectedType;
import com.velbeno.gifshow.util.rx.RxBus;

import app.valmedex.event.WorkDeleteEvent;

import handlers.LoadMoreAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import paging.PagedList;

import published.CreativeRequestConsumer;
import published.IgnoreErrorConsumer;
import published.NoOpAction;

import valmedex.loadstate.LoadMoreComponent;
import valmedex.loadstate.TipTextComponent;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import util.DimensionUtils;

import app.valmedex.workitem.PublishItemComponent.PublishItemModel;
import app.valmedex.workitem.WorkItemComponent.WorkItemModel;

public final class ValmeDexMyPublishedPageViewModel extends ValmeDexFeedViewModel {
    /**
     * Running index handed out by both index providers; each call returns the current value and
     * then raises it, so calls alternate across lists in arrival order, e.g. feed gets 0, grid
     * gets 1, feed gets 2.
     */
    public int counter;
    public final ValmeDexMyPublishedListHeadComponent.ListHeadModel headModel;
    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleModel;
    public final PublishItemModel contentFilterModel;
    public final WorkItemModel tabModel;
    public final TipTextComponent.TipTextModel cardModel;
    public final ValmeDexRecycleViewDataHelper<ValmeDexSkitWorkMixData> dataLoader;
    /**
     * Read by the page processor when a first page arrives, so it has to be set before that load
     * starts; starts as ALL.
     */
    public ValmeDexMyPublishedPageViewModel.ContentType contentType;
    /** Scroll of the detail list asked for before its data arrived; run once it has refreshed. */
    public Runnable pendingScrollTask;
    private final Disposable workDeleteDisposable;

    public final WorkItemModel getTabModel() {
        return this.tabModel;
    }

    public final ListHeadModel getHeadModel() {
        return this.headModel;
    }

    public final TipTextComponent.TipTextModel getCardModel() {
        return this.cardModel;
    }

    public final PublishItemModel getContentFilterModel() {
        return this.contentFilterModel;
    }

    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getRecycleModel() {
        return this.recycleModel;
    }

    public final void setContentType(ContentType value) {
        this.contentType = value;
    }

    /**
     * Removes the same item from the feed list and from the grid list; each list drops at most its
     * first equal entry.
     */
    public final void removeWorkEverywhere(ValmeDexSkitWorkMixData data) {
        this.removeWorkFrom(this.getFeedRecycleModel(), data);
        this.removeWorkFrom(this.recycleModel, data);
    }

    @Override
    public void handleAction(Object action) {
        // Any action that is not a RecycleViewItem fails this cast with a ClassCastException.
        ValmeDexRecycleViewModel.RecycleViewItem it = (ValmeDexRecycleViewModel.RecycleViewItem) action;
        // The load runs in viewModelScope, so it is cancelled when this view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreAction(it, this));
    }
    
    public ValmeDexMyPublishedPageViewModel() {
        super();
        this.headModel = new ListHeadModel();
        this.recycleModel = new ValmeDexRecycleViewModel<>(this);
        this.contentFilterModel = new PublishItemModel();
        this.tabModel = new WorkItemModel();
        this.cardModel = new TipTextComponent.TipTextModel();
        this.dataLoader = new ValmeDexRecycleViewDataHelper<>(this.recycleModel);
        this.contentType = ContentType.ALL;
        // Placeholder items shown before the first page arrives
        ArrayList list = new ArrayList<>();
        ValmeDexSkitWorkMixData data = new ValmeDexSkitWorkMixData();
        data.setContentType("");
        data.setSetRecycleViewType(10000);
        list.add(data);
        
        // i runs from 1 to 5, so five items of view type 9999 follow the first one: six cached
        // items in all, the first with view type 10000, the same type the publish button gets.
        for(int i = 1; i < 6; ++i) {
            ValmeDexSkitWorkMixData placeholder = new ValmeDexSkitWorkMixData();
            placeholder.setSetRecycleViewType(9999);
            list.add(placeholder);
        }
        
        this.recycleModel.getCachedItems().addAll(list);
        this.dataLoader.setCacheKey("myPublished");
        // The processor changes the page in place before the list takes it; with 20 works on the
        // first page of ALL, the list gets 21 items with the button at position 0.
        this.dataLoader.setProcessor(new ValmeDexRecycleViewDataHelper.ResultProcessor<PagedList<ValmeDexSkitWorkMixData>>() {
            @Override
            public void process(PagedList<ValmeDexSkitWorkMixData> responseData, ValmeDexRecycleViewModel.RecycleViewItem loadData) {
                // Put the publish button in front of the first page
                if (loadData.isFirstPage() && ValmeDexMyPublishedPageViewModel.this.contentType.getContainsPublishButtonItem()) {
                    Collection items = responseData.getList();
                    // Inserting needs a mutable ArrayList; an empty first page gets no button, so
                    // it stays empty.
                    if (items instanceof ArrayList && !items.isEmpty()) {
                        ArrayList itemList = (ArrayList) items;
                        ValmeDexSkitWorkMixData publishButton = new ValmeDexSkitWorkMixData();
                        publishButton.setWorkId("CONTENT_TYPE_PUBLISH_BUTTON");
                        publishButton.setSetRecycleViewType(10000);
                        itemList.add(0, publishButton);
                    }
                }
            }
        });
        // Three columns with 4 dp of spacing both ways, converted to pixels with the application
        // context.
        ValmeDexRecycleViewModel.GridLayoutConfig positionHolder = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
        positionHolder.setHorizontalSpacing(DimensionUtils.dpToPx(AppContextHolder.getAppContext(), 4.0F));
        positionHolder.setVerticalSpacing(DimensionUtils.dpToPx(AppContextHolder.getAppContext(), 4.0F));
        this.recycleModel.setLayoutConfig(positionHolder);
        this.recycleModel.getLoadMoreModel().getBottomPadding().setValue(65);
        this.recycleModel.refreshing = false;
        // Twenty items are asked for per page.
        this.recycleModel.setPageSize(20);
        this.recycleModel.setComponentProvider(new ValmeDexRecycleViewModel.ComponentProvider() {
            @Override
            public ValmeDexUiComponent<? extends LoadMoreComponent.LoadMoreModel> createLoadMoreComponent() {
                return null;
            }

            @Override
            public ValmeDexUiComponent<?> createLoadingComponent() {
                return null;
            }

            @Override
            public ValmeDexUiComponent<?> createErrorComponent() {
                return null;
            }

            @Override
            public ValmeDexUiComponent<?> createEmptyComponent() {
                // The card is used for the empty state. Load-more, loading and error come from null.
                return new TipTextComponent(ValmeDexMyPublishedPageViewModel.this.getCardModel());
            }
        });
        // The tab starts on ALL to match the initial contentType.
        this.headModel.getSelectedValue().setValue(SelectedType.ALL.getValue());
        this.headModel.selectedTypeListener = new ValmeDexMyPublishedListHeadComponent.SelectedTypeListener() {
            @Override
            public final void onSelected(SelectedType it) {
                switch(it) {
                    case ALL:
                        ValmeDexMyPublishedPageViewModel.this.setContentType(ContentType.ALL);
                        break;
                    case WORK:
                        ValmeDexMyPublishedPageViewModel.this.setContentType(ContentType.WORK);
                        break;
                    case SKIT:
                        ValmeDexMyPublishedPageViewModel.this.setContentType(ContentType.SKIT);
                }

                // The content type is stored and copied before the initial-load callback gets
                // FALSE, so the load it starts, and the processor reading contentType, already see
                // the new tab.
                ValmeDexMyPublishedPageViewModel.this.getContentFilterModel().contentType = ValmeDexMyPublishedPageViewModel.this.contentType;
                ValmeDexMyPublishedPageViewModel.this.getRecycleModel().getInitLoadCallback().accept(Boolean.FALSE);
            }
        };
        this.recycleModel.getLoadMoreModel().getBottomPadding().setValue(65);
        // Both lists share one running index
        this.recycleModel.setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                return ValmeDexMyPublishedPageViewModel.this.counter++;
            }
        });
        // The feed list takes from the same counter as the grid list, so their indexes interleave.
        this.getFeedRecycleModel().setIndexProvider(new ValmeDexRecycleViewModel.IndexProvider() {
            @Override
            public final int nextIndex() {
                return ValmeDexMyPublishedPageViewModel.this.counter++;
            }
        });

        // Runs on every feed refresh, whatever the Boolean result.
        this.getFeedRecycleModel().refreshListeners.add(new FenmeRexModel.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                Runnable task = ValmeDexMyPublishedPageViewModel.this.pendingScrollTask;
                // The field is cleared before the task runs, so each stored task runs at most once
                // and a task that stores a new one does not have it erased afterwards.
                ValmeDexMyPublishedPageViewModel.this.pendingScrollTask = null;
                if (task != null) {
                    task.run();
                }
            }
        });
        // The subscription is kept in a field so that onCleared can dispose it.
        this.workDeleteDisposable = RxBus.INSTANCE.toObservable(WorkDeleteEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreativeRequestConsumer(this), IgnoreErrorConsumer.INSTANCE, NoOpAction.INSTANCE);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops delete events from reaching this view model once it is cleared.
        this.workDeleteDisposable.dispose();
    }

    /**
     * Walks the list with an index kept in step with the iterator; Objects.equals also matches a
     * null argument against a null entry. Only the first match is removed and its position
     * reported, e.g. a match at position 3 removes entry 3 and sends NotifyRemoved(3).
     */
    public final void removeWorkFrom(ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> model, ValmeDexSkitWorkMixData data) {
        int index = 0;
        Iterator<ValmeDexSkitWorkMixData> iterator = model.getDataList().iterator();

        while(iterator.hasNext()) {
            ValmeDexSkitWorkMixData item = iterator.next();
            if (Objects.equals(item, data)) {
                model.getDataList().remove(index);
                model.notifyChange(new ValmeDexRecycleViewModel.NotifyRemoved(index));
                // Returning right after the removal means the iterator is never advanced over the
                // changed list.
                return;
            }
            index++;
        }

    }

    /**
     * value is the type string sent with a request; ALL and GUEST share "all" and differ only in
     * the publish-button flag.
     */
    public static enum ContentType {
        ALL("all", true),
        WORK("work", true),
        SKIT("skit", true),
        // Another user's works (a guest's view of a personal page): all of them, with no publish
        // button in front, so list positions are not shifted.
        GUEST("all", false);

        public final String value;
        /**
         * Enum constants are single shared instances, so setting this flag changes it for every
         * user of that constant.
         */
        public boolean containsPublishButtonItem;

        public final boolean getContainsPublishButtonItem() {
            return this.containsPublishButtonItem;
        }

        public final void setContainsPublishButtonItem(boolean containsPublishButtonItem) {
            this.containsPublishButtonItem = containsPublishButtonItem;
        }

        public final String getValue() {
            return this.value;
        }

        private ContentType(String value, boolean containsPublishButtonItem) {
            this.value = value;
            this.containsPublishButtonItem = containsPublishButtonItem;
        }
    }
}
