/*
 * Exercises ValmeDexRecycleViewModel's paging, using a loader and a notify callback that simply
 * record what they receive. Each load is tagged with a version from nextLoadVersion.
 * updatePageCursor stores the cursor a load returned before that load's result is delivered. The
 * first test follows a refresh, the next-page request the model makes by itself, its append, and
 * then a stale result. The second test covers a failed refresh, the end cursor, and a failed later
 * page.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.LoadState;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.LoadType;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.Notify;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyAppend;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyDataRefreshed;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyLoadFailed;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.RecycleViewItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;

import listitem.ItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list's paging: the first page replaces the list and asks for the next, later pages append, stale and failed loads. */
@RunWith(RobolectricTestRunner.class)
public class ValmeDexRecycleViewModelTest {

    /**
     * Every RecycleViewItem the model asks to load, in order, so the test can check what it
     * requested and with which cursor.
     */
    private final List<RecycleViewItem> requests = new ArrayList<>();
    private final List<Notify> notices = new ArrayList<>();
    private ValmeDexRecycleViewModel<Row> model;

    @Before
    public void setUp() {
        // The app context holder is initialised with the Robolectric application before the model
        // is created.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The constructor's function receives each load request; recording it here replaces any
        // real fetch.
        model = new ValmeDexRecycleViewModel<>(requests::add);
        model.setNotifyCallback(notices::add);
    }

    @Test
    public void firstPageThenNextPageAppends() {
        // The first load uses an empty cursor and a fresh version.
        RecycleViewItem first = new RecycleViewItem("", model.nextLoadVersion());
        first.refresh = true;
        // The cursor is stored before the result arrives, so the refresh result already knows
        // "page2" when it decides to ask for more.
        model.updatePageCursor("page2", first);
        model.onRefreshResult(Arrays.asList(new Row(), new Row()), first);

        assertTrue(notices.get(0) instanceof NotifyDataRefreshed);
        assertEquals(LoadType.SUCCESS, model.getLoadType().getValue());
        // the next page is asked for at once, with the cursor the first page gave
        assertEquals(1, requests.size());
        RecycleViewItem next = requests.get(0);
        assertEquals("page2", next.getCursor());
        assertEquals(LoadState.LOAD_MORE, model.getLoadState());

        // Worked example: the list holds 2 rows, so appending 1 row gives an append at index 2,
        // count 1, and 3 rows in total.
        model.onLoadMoreResult(Arrays.asList(new Row()), next);
        NotifyAppend append = (NotifyAppend) notices.get(1);
        assertEquals(2, append.getIndex());
        assertEquals(1, append.getCount());
        assertEquals(3, model.getDataList().size());

        // a result of the older first load no longer counts
        model.onLoadMoreResult(Arrays.asList(new Row()), first);
        // Still 3 rows: the stale result appended nothing.
        assertEquals(3, model.getDataList().size());
    }

    @Test
    public void failedLoads() {
        RecycleViewItem first = new RecycleViewItem("", model.nextLoadVersion());
        // A null list counts as a failed load, not as an empty one.
        model.onRefreshResult(null, first);
        assertTrue(notices.get(0) instanceof NotifyLoadFailed);
        assertEquals(LoadType.FAILED, model.getLoadType().getValue());

        // the end cursor stops paging: an empty first page shows the empty state and asks for nothing
        RecycleViewItem retry = new RecycleViewItem("", model.nextLoadVersion());
        model.updatePageCursor("no_more", retry);
        // An empty refresh under the end cursor gives the EMPTY state rather than a request for
        // more.
        model.onRefreshResult(new ArrayList<Row>(), retry);
        assertEquals(LoadType.EMPTY, model.getLoadType().getValue());
        // Neither the failed refresh nor the empty one asked the loader for anything.
        assertTrue(requests.isEmpty());

        // a failed later page keeps the rows and marks the footer
        RecycleViewItem again = new RecycleViewItem("", model.nextLoadVersion());
        // A new refresh with one row replaces the list, so the list holds 1 row before the failing
        // page.
        model.onRefreshResult(Arrays.asList(new Row()), again);
        RecycleViewItem page = new RecycleViewItem("p", model.nextLoadVersion());
        // A null result for a later page sets the load-more failure state and the footer's error
        // flag, and leaves the list alone.
        model.onLoadMoreResult(null, page);
        assertEquals(LoadState.LOAD_MORE_FAIL, model.getLoadState());
        assertEquals(Boolean.TRUE, model.getLoadMoreModel().getErrorFlag().getValue());
        assertEquals(1, model.getDataList().size());
    }

    /**
     * A minimal item with view type 0; the tests only count rows, so each new Row is enough.
     */
    private static final class Row implements ItemModel {
        @Override
        public int recycleViewType() {
            return 0;
        }
    }
}
