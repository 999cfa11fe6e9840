/*
 * Tests the leaderboard page against a local BackendServer. The test seeds likes and views into
 * the store, opens the page, and waits until each board's view model lists the same work ids as a
 * ranking it computes from the store. A tap on the first card must open the home feed at that
 * work, and with the server stopped the error view shows instead of the pager. Choreographer
 * pausing and the app channel are changed or saved before each test and restored after it.
 */
package com.velbeno.gifshow.valmedex.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import leaderboardlist.KLingLeaderboardListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFromBackendTest {
    private BackendServer backend;
    /**
     * The app channel as it was before the test, put back after it.
     */
    private String channel;

    @Before
    public void startBackend() throws Exception {
        // While paused, frames run only as looper time advances, so waitFor's 16 ms steps drive
        // them.
        ShadowChoreographer.setPaused(true);
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        ShadowChoreographer.setPaused(false);
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theBoardsListTheStoresWorksMostLikedThenMostViewedFirstAndATapOpensTheWork() throws Exception {
        // Every user likes the last published work, so it must come first by likes, as the test
        // asserts.
        List<Store.Work> published = backend.store.feed(null, null);
        Store.Work liked = published.get(published.size() - 1);
        for (Store.User user : backend.store.users.values()) {
            backend.store.likes.add(user.id + ":" + liked.id);
        }
        Store.Work viewed = published.get(2);
        // The third published work gets 50 views, so it leads the view board.
        backend.store.views.put(viewed.id, 50);
        FragmentActivity page = open();

        List<Long> byLikes = ranked(true);
        waitFor(() -> ids(board(page, 0)).equals(byLikes));
        // At least two entries are needed for the order to be tested at all.
        assertTrue(byLikes.size() > 1);
        assertEquals(liked.id, (long) byLikes.get(0));

        // a tap on the first card opens that work's page
        View decor = page.getWindow().getDecorView();
        // the list's adapter gets the board after the model does: lay out until its first card is there
        waitFor(() -> {
            // Nothing is drawn in Robolectric, so each round measures and lays out the window at
            // 1080 x 2340 px; without this, the list creates no card views.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2340);
            return boardFragment(page, 0).getView().findViewById(R.id.valmedex_work_item) != null;
        });
        boardFragment(page, 0).getView().findViewById(R.id.valmedex_work_item).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), opened.getComponent().getClassName());
        // The opened feed is told which work to show through the creative_id query parameter.
        assertEquals(String.valueOf(liked.id), opened.getData().getQueryParameter("creative_id"));

        ((ViewPager2) page.findViewById(R.id.valmedex_leaderboard_pager)).setCurrentItem(1, false);
        List<Long> byViews = ranked(false);
        waitFor(() -> ids(board(page, 1)).equals(byViews));
        assertEquals(viewed.id, (long) byViews.get(0));
    }

    @Test
    public void withoutTheServerThePageSaysItCouldNotLoad() throws Exception {
        backend.shutdown();
        FragmentActivity page = open();
        // With no server, the page must show its error view and hide the pager.
        waitFor(() -> page.findViewById(R.id.valmedex_leaderboard_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.valmedex_leaderboard_pager).getVisibility());
    }

    private static FragmentActivity open() {
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", ValmeDexLeaderboardFragment.class);
        return Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();
    }

    /** The store's published works, most liked (or most viewed) first, the newer first among equals. */
    private List<Long> ranked(boolean byLikes) {
        // The feed is copied because sort changes the list in place.
        List<Store.Work> works = new ArrayList<>(backend.store.feed(null, null));
        // Subtracting b's count from a's gives descending order: a work with 3 likes against one
        // with 1 gives 1 - 3 = -2, so it sorts first. List.sort is stable, so equal counts keep
        // the feed's order.
        works.sort((a, b) -> byLikes ? backend.store.likeCount(b.id) - backend.store.likeCount(a.id)
                : backend.store.views.getOrDefault(b.id, 0) - backend.store.views.getOrDefault(a.id, 0));
        List<Long> ids = new ArrayList<>();
        for (Store.Work work : works) {
            ids.add(work.id);
        }
        return ids;
    }

    private static List<ValmeDexSkitWorkMixData> board(FragmentActivity activity, int index) {
        ValmeDexLeaderboardListFragment board = boardFragment(activity, index);
        // Returns an empty list until the board fragment and its page exist, so waitFor keeps
        // polling instead of throwing.
        return board == null || board.getPage() == null ? new ArrayList<>()
                : ((KLingLeaderboardListViewModel) board.getPage().model()).getRecycleViewModel().getDataList();
    }

    /** The list of the page's board at the index (its pager tags each page "f" + index). */
    private static ValmeDexLeaderboardListFragment boardFragment(FragmentActivity activity, int index) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment board = host.getChildFragmentManager().findFragmentByTag("f" + index);
            if (board instanceof ValmeDexLeaderboardListFragment) {
                return (ValmeDexLeaderboardListFragment) board;
            }
        }
        return null;
    }

    private static List<Long> ids(List<ValmeDexSkitWorkMixData> works) {
        List<Long> ids = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : works) {
            // Each card's creative id is a decimal work id.
            ids.add(Long.parseLong(work.getCreativeId()));
        }
        return ids;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each advancing the main looper by one 16 ms frame and sleeping 20 ms
        // for the network threads, about 8 s in real time. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
