/*
 * Turns item exposure events from a list's behaviors into listener callbacks, bound to a
 * fragment's lifecycle. start() subscribes four event-filtered streams per behavior into one
 * CompositeDisposable, each with a consumer and an error consumer that hold this component. It
 * also registers an observer that flushes on pause and disposes every stream on destroy.
 * flushExposed hands a copy of the pending exposed items to the listener manager, optionally with
 * the visible fraction of the last visible item, and then clears the pending list. The public
 * fields are not assigned in this class, so they must be set before start().
 */
package com.kwai.component.list.exposed;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kwai.component.list.exposed.behavior.CollectEventFilter;
import com.kwai.component.list.exposed.behavior.FirstShownEventFilter;
import com.kwai.component.list.exposed.behavior.ItemExposedBehavior;
import com.kwai.component.list.exposed.behavior.ReportEventFilter;
import com.kwai.component.list.exposed.behavior.ScrolledReportEventFilter;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import exposure.CollectConsumer;
import exposure.CollectErrorConsumer;
import exposure.ExposedComponent;
import exposure.ExposedDispatcher;
import exposure.ExposedHelper;
import exposure.ExposedSource;
import exposure.FirstShownConsumer;
import exposure.FirstShownErrorConsumer;
import exposure.ReportConsumer;
import exposure.ReportErrorConsumer;
import exposure.ScrolledReportConsumer;
import exposure.ScrolledReportErrorConsumer;

import exposurelistener.ExposedListener;

public final class ListExposedComponentImpl<T> implements ExposedComponent<T> {

    public BaseFragment fragment;
    public RecyclerView recyclerView;
    public ExposedSource<T> exposedSource;
    public ExposedHelper<T> exposedHelper;
    public ExposedDispatcher exposedDispatcher;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public ExposedListener.ListenerManager<T> listenerManager;

    @Override
    public void start() {
        // On pause both flags are false, so listeners get onExposeStart for the pending items but
        // no onExpose call.
        this.fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@androidx.annotation.NonNull LifecycleOwner lifecycleOwner) {
                ListExposedComponentImpl.this.disposables.dispose();
            }

            @Override
            public void onPause(@androidx.annotation.NonNull LifecycleOwner lifecycleOwner) {
                ListExposedComponentImpl.this.flushExposed(false, false);
            }
        });
        // Each behavior's subject is split by event type. hide() hands out the subject only as an
        // Observable, and the collect stream takes both collect events.
        for (ItemExposedBehavior itemExposedBehavior : this.exposedHelper.behaviors) {
            this.disposables.b(itemExposedBehavior.eventSubject.hide().filter(CollectEventFilter.INSTANCE).subscribe(new CollectConsumer(this), new CollectErrorConsumer(this)));
            this.disposables.b(itemExposedBehavior.eventSubject.hide().filter(ReportEventFilter.INSTANCE).subscribe(new ReportConsumer(this), new ReportErrorConsumer(this)));
            this.disposables.b(itemExposedBehavior.eventSubject.hide().filter(ScrolledReportEventFilter.INSTANCE).subscribe(new ScrolledReportConsumer(this), new ScrolledReportErrorConsumer(this)));
            this.disposables.b(itemExposedBehavior.eventSubject.hide().filter(FirstShownEventFilter.INSTANCE).subscribe(new FirstShownConsumer(this), new FirstShownErrorConsumer(this)));
        }
    }

    @Override
    public void removeListener(ExposedListener<T> listener) {
        this.listenerManager.listeners.remove(listener);
    }

    @Override
    public ExposedComponent<T> addListener(ExposedListener<T> listener) {
        // Returns this so that calls can be chained.
        this.listenerManager.listeners.add(listener);
        return this;
    }

    public void flushExposed(boolean z, boolean z2) {
        List<Object> list = this.exposedHelper.exposedItems;
        // With no pending items nothing is reported, not even onExposeStart.
        if (!list.isEmpty()) {
            // Listeners receive a copy, so clearing the pending list later does not empty the list
            // they were given.
            ArrayList arrayList = new ArrayList(list);
            this.listenerManager.onExposeStart(arrayList);
            View view = null;
            // The visible fraction is computed only when either flag is set, and the two flags are
            // treated alike here.
            if (z || z2) {
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastPosition = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // A staggered grid reports one last position per span, and the largest is
                    // kept: spans ending at 7, 9 and 8 give 9.
                    int[] findLastVisibleItemPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null);
                    int length = findLastVisibleItemPositions.length;
                    int maxPosition = -1;
                    int index = 0;
                    while (index < length) {
                        int position = findLastVisibleItemPositions[index];
                        index++;
                        maxPosition = Math.max(position, maxPosition);
                    }
                    lastPosition = maxPosition;
                }
                // -1 means there is no visible item or the layout manager is of another kind, so
                // there is no view and no onExpose call.
                if (lastPosition != -1) {
                    view = layoutManager.findViewByPosition(lastPosition);
                }
                RecyclerView.LayoutManager layoutManager2 = this.recyclerView.getLayoutManager();
                if (!(view == null || layoutManager2 == null)) {
                    ExposedListener.ListenerManager<T> listenerManager = this.listenerManager;
                    // A horizontal list measures along x and width, otherwise along y and height.
                    boolean horizontal = layoutManager2.canScrollHorizontally();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // The fraction is the distance from the item's window offset to the root
                    // view's far edge, divided by the item's size and capped at 1. A
                    // 400-pixel-tall item at y=1800 in a 2000-pixel root gives 200/400 = 0.5. An
                    // item at window position (0,0) is reported as 0.
                    listenerManager.onExpose((location[0] == location[1] && location[0] == 0) ? 0.0f : horizontal ? Math.min(1.0f, ((float) (view.getRootView().getWidth() - location[0])) / (((float) view.getWidth()) * 1.0f)) : Math.min(1.0f, ((float) (view.getRootView().getHeight() - location[1])) / (((float) view.getHeight()) * 1.0f)), arrayList);
                }
            }
            // The pending list is cleared whether or not onExpose was called.
            list.clear();
        }
    }
}
