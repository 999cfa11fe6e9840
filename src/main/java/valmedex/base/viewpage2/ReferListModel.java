package valmedex.base.viewpage2;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import listitem.ItemModel;

/**
 * The list model of a ViewPager2 list (ValmeDexViewPage2Component): the recycle list model plus
 * the pager's own settings. The current page is the inherited currentPosition.
 */
public class ReferListModel<T extends ItemModel> extends ValmeDexRecycleViewModel<T> {

    /** Sent once the component has bound its pager, so pages can add their own page callbacks. */
    public static final class FeedScrollEvent {
        public final ViewPager2 viewPager;

        public FeedScrollEvent(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        public final ViewPager2 getViewPager() {
            return viewPager;
        }
    }

    // Pages kept on each side of the current one; ViewPager2's default leaves it to the RecyclerView.
    public int offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;

    // Off: the pager's RecyclerView caches no views and prefetches nothing.
    public boolean itemCacheEnabled = true;

    // Shows the "index/count" text over the pager.
    public boolean showIndex;

    public boolean loopEnabled;

    // true: horizontal pages; false: vertical.
    public final MutableLiveData<Boolean> pageOrientation = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData<Boolean> userInputEnabled = new MutableLiveData<>(Boolean.TRUE);

    public FenmeRexModel.Consumer<ViewPager2> viewPagerCallback;

    // Told the position of each newly selected page.
    public FenmeRexModel.Consumer<Integer> pageSelectedCallback;

    // Prefetches the media of the pager's items, when the list that opens the pager sets one.
    public com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager prefetchManager;

    // Set by the explore tabs' feeds.
    public boolean inExplore;

    // The explore follow tab's handler for follow changes; it receives each FollowStateChangedEvent.
    public io.reactivex.functions.Consumer<event.FollowStateChangedEvent> followHandler;

    public ReferListModel(FenmeRexModel.Consumer<RecycleViewItem> doLoadData) {
        super(doLoadData);
        registerIntentType(FeedScrollEvent.class);
    }

    public final boolean showIndex() {
        return showIndex;
    }

    public final void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    public final void setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }

    public final void setItemCacheEnabled(boolean itemCacheEnabled) {
        this.itemCacheEnabled = itemCacheEnabled;
    }

    public final void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    // A pager that shows one item only: it loads that item when bound, refresh on or off.
    public boolean singleItemMode;

    /** A pager that shows one item only: it loads no more pages after the first. */
    public final void setSingleItemMode(boolean singleItemMode) {
        this.singleItemMode = singleItemMode;
        setLoadMoreEnabled(!singleItemMode);
    }

    /**
     * Whether the component asks for the first page when it binds this model: not when the page
     * that opened the pager handed it the works it shows (a list's tap on a shared model), whose
     * first page would come again into that list.
     */
    public final boolean loadOnBind() {
        return (isRefreshEnabled() && getDataList().isEmpty()) || singleItemMode;
    }

    public final MutableLiveData<Boolean> pageOrientation() {
        return pageOrientation;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public final void setOrientation(int orientation) {
        pageOrientation.setValue(orientation == ViewPager2.ORIENTATION_HORIZONTAL);
    }

    public final MutableLiveData<Boolean> userInputEnabled() {
        return userInputEnabled;
    }

    public final void setUserInputEnabled(boolean enabled) {
        userInputEnabled.setValue(enabled);
    }

    public final void setViewPagerCallback(FenmeRexModel.Consumer<ViewPager2> viewPagerCallback) {
        this.viewPagerCallback = viewPagerCallback;
    }

    public final void setOnPageSelectedListener(FenmeRexModel.Consumer<Integer> pageSelectedCallback) {
        this.pageSelectedCallback = pageSelectedCallback;
    }

    public final void setInExplore(boolean inExplore) {
        this.inExplore = inExplore;
    }

    /** Keeps the handler and subscribes it to follow changes for the life of this model. */
    public final void setFollowHandler(io.reactivex.functions.Consumer<event.FollowStateChangedEvent> followHandler) {
        this.followHandler = followHandler;
        subscribeEvent(event.FollowStateChangedEvent.class, followHandler);
    }

    /** Lets the binder change the current page's item, then shows that page again. */
    public final void applyBinder(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> binder) {
        T item = getCurrentItem();
        if (item != null) {
            binder.invoke(item);
            notifyChange(new NotifyItemChange(getCurrentPosition().getValue()));
        }
    }

    /** The current page's position, or -1 when none is set. */
    public final int getCurrentIndex() {
        Integer position = getCurrentPosition().getValue();
        return position == null ? -1 : position;
    }

    /** The item of the current page, or null when the position is outside the list. */
    public final T getCurrentItem() {
        Integer position = getCurrentPosition().getValue();
        if (position == null || position < 0 || position >= getDataList().size()) {
            return null;
        }
        return getDataList().get(position);
    }
}
