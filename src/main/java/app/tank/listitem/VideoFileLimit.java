/*
 * Turns RecyclerView scroll callbacks into JS events sent to the tag listViewId through
 * RCTEventEmitter. onScrollStateChanged tracks moving versus idle in interceptEnabled and, if
 * asked, pauses Fresco while moving. onScrolled compares the visible range with the one kept from
 * its last call, then tests the end threshold. This class sets loadingMore but never clears it, so
 * a further onReachedEnd waits for the owner to reset it.
 */
package app.tank.listitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kwai.kds.list.KdsRecycleListView;

/**
 * Scroll listener of a KdsRecycleListView: tells JS when a scroll starts and ends, which cells are
 * visible, and when the list nears its end (then shows the bottom loading cell until JS answers
 * with notifyBottomLoadingState). While the list moves, its cells let it take the touches.
 */
public final class VideoFileLimit extends RecyclerView.OnScrollListener {

    /**
     * Source of the JS event emitter for every event sent.
     */
    private final ReactContext reactContext;
    @Nullable
    public KdsRecycleListView evtaLioView;
    /**
     * The view tag events are sent to; -1 until the owner sets it.
     */
    public int listViewId = -1;
    /**
     * Gates onVisibleChange only; the range is tracked either way.
     */
    public boolean visibleChangeEnabled;
    public boolean pauseImageLoadOnScroll;
    /** How many cells before the last one the end counts as reached. */
    public int reachedEndSize;
    public boolean bottomLoadingEnabled;
    /** JS said there is no more data. */
    public boolean bottomEnd;
    /** onReachedEnd was sent and JS has not answered yet. */
    public boolean loadingMore;
    public boolean interceptEnabled;
    public boolean hasVisibleCells;
    /**
     * Both start at NO_POSITION (-1), so the first onScrolled with cells 0..4 on screen differs
     * and sends an event.
     */
    private int lastFirst = -1;
    private int lastLast = -1;

    public VideoFileLimit(@NonNull ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Nullable
    public KdsRecycleListView getListView() {
        return evtaLioView;
    }

    public int getViewTag() {
        return listViewId;
    }

    public RCTEventEmitter eventDispatcher() {
        return reactContext.getJSModule(RCTEventEmitter.class);
    }

    /**
     * For a staggered grid each span reports its own first cell; the smallest real one wins, e.g.
     * [3, -1, 1] gives 1. Other managers give NO_POSITION.
     */
    public int firstVisiblePosition(@NonNull RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int first = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * NO_POSITION is -1, so taking the max ignores empty spans: [5, -1, 7] gives 7.
     */
    public int lastVisiblePosition(@NonNull RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Kept before the overwrite so only transitions send events; going from dragging to
        // settling sends nothing.
        boolean wasMoving = interceptEnabled;
        interceptEnabled = newState != RecyclerView.SCROLL_STATE_IDLE;
        // The Fresco pipeline is touched only once Fresco is initialized.
        if (pauseImageLoadOnScroll && Fresco.hasBeenInitialized()) {
            if (interceptEnabled) {
                Fresco.getImagePipeline().pause();
            } else {
                Fresco.getImagePipeline().resume();
            }
        }
        if (interceptEnabled && !wasMoving) {
            eventDispatcher().receiveEvent(getViewTag(), "onScrollStart", null);
        } else if (!interceptEnabled && wasMoving) {
            eventDispatcher().receiveEvent(getViewTag(), "onScrollEnd", null);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Without a manager or adapter there is no range to measure.
        if (manager == null || adapter == null) {
            return;
        }
        int first = firstVisiblePosition(manager);
        int last = lastVisiblePosition(manager);
        if (visibleChangeEnabled && (first != lastFirst || last != lastLast)) {
            WritableMap event = Arguments.createMap();
            event.putInt("first", first);
            event.putInt("last", last);
            eventDispatcher().receiveEvent(getViewTag(), "onVisibleChange", event);
        }
        // Stored even when visible-change events are off, so turning them on later compares
        // against the current range.
        lastFirst = first;
        lastLast = last;
        // With 20 cells and reachedEndSize 3 the end counts as reached once last is 16 or more (20
        // - 1 - 3).
        if (loadingMore || bottomEnd || last == RecyclerView.NO_POSITION
                || last < adapter.getItemCount() - 1 - reachedEndSize) {
            return;
        }
        // Set before the event so later scroll callbacks do not send onReachedEnd again.
        loadingMore = true;
        eventDispatcher().receiveEvent(getViewTag(), "onReachedEnd", null);
        if (bottomLoadingEnabled && adapter instanceof EvtaLioViewAdapter) {
            EvtaLioViewAdapter listAdapter = (EvtaLioViewAdapter) adapter;
            // The list takes no adapter change while it scrolls or lays out, so the cell comes next.
            recyclerView.post(() -> {
                // Rechecked when the post runs: JS may have answered meanwhile, and isLoading
                // keeps a second loading cell out.
                if (loadingMore && !listAdapter.isLoading()) {
                    listAdapter.setLoading(true);
                    listAdapter.cells.add(listAdapter.getItemLoadingView());
                    // The cell was just appended, so its index is size - 1.
                    listAdapter.notifyItemInserted(listAdapter.cells.size() - 1);
                }
            });
        }
    }
}
