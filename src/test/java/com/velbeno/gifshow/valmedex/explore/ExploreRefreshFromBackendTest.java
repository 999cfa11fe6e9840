/*
 * Robolectric tests that run the home activity against a local BackendServer and check the explore
 * page: a refresh of the recommended tab puts a newly published work first, a swipe up on a video
 * moves the ViewPager2 on by one, a clip's seek bar hides under another tab and returns after a
 * trip home, and the explore title has no back button. Setup signs in as the author of the first
 * work in the server's feed and pauses the Choreographer. Each test drives the main looper through
 * settle, which polls a condition while advancing looper time and sleeping real time so the
 * server's answers, arriving on other threads, can land. forYou and titles read the recommended
 * tab's list, and storeFeed reads the server's own order, so the two compare list to list.
 */
package com.velbeno.gifshow.valmedex.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ExploreRefreshFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // The signed-in user is the author of the work at index 0 of store.feed(null, null).
        Store.User me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
        // The same "session-<id>" token goes on the store user and on QCurrentUser, so the app's
        // requests carry the token the store's user record holds.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        // the explore feed's FPS collector asks for a frame every frame; paused, frames run as time passes
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // Activities are destroyed first and the server shut last, so no screen is still alive
        // while the server it talks to stops.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        // Empty id and token leave the next test with no user unless it signs one in.
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aRefreshOfTheForYouFeedShowsAWorkPublishedMeanwhileFirst() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        // The tab has its first page once its titles equal the server's feed in the same order.
        settle(() -> titles(forYou(activity)).equals(storeFeed()));

        // another user publishes; the explore page's pull refreshes each tab's feed
        synchronized (backend.store) {
            // The new work's author is the user behind the fourth feed work, so the seeded feed
            // needs at least four works.
            Store.User other = backend.store.users.get(backend.store.feed(null, null).get(3).userId);
            backend.store.addWork(other.id, "image", "Kite over dunes", 720, 960).published = true;
        }
        // The callback is empty; the test observes the refresh by polling titles, not through the
        // callback.
        forYou(activity).refresh(() -> { });
        // the new work comes first, each work once (the list the feed pages through appended the new
        // first page to the works it had and handed those on, so the feed still began with the old works)
        settle(() -> titles(forYou(activity)).equals(storeFeed()));
        // Whole lists are compared, so this checks both the order and that no work appears twice.
        assertEquals(storeFeed(), titles(forYou(activity)));
        assertEquals("Kite over dunes", titles(forYou(activity)).get(0));
    }

    @Test
    public void aSwipeUpOnAVideoOfTheForYouFeedTurnsToTheNextWork() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // showPaperCranes leaves the pager on the work titled "Paper cranes", the video this test
        // swipes on.
        ViewPager2 pager = showPaperCranes(activity);
        int video = pager.getCurrentItem();

        // a finger on the home window, up from the foot of the video (the home area held the pager on any touch)
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        // One down time is shared by every event, so the view system reads them as a single
        // gesture.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, root.getHeight() * 0.8f, 0));
        // Ten moves of 6% of the window height each: move 10 reaches 0.8 - 0.6 = 0.2, the same
        // height as the ACTION_UP, so the finger travels 60% of the window upward.
        for (int move = 1; move <= 10; move++) {
            // idleFor also advances SystemClock under Robolectric, so each move carries a later
            // event time and the gesture has a speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, root.getHeight() * (0.8f - 0.06f * move), 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, root.getHeight() * 0.2f, 0));
        settle(() -> pager.getCurrentItem() == video + 1);
        assertEquals(video + 1, pager.getCurrentItem());
    }

    @Test
    public void aClipsSeekBarLeavesWithItsTabAndComesBackAfterHome() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        showPaperCranes(activity);
        // The bar is looked up in the whole activity, not in one page, so it is found wherever the
        // clip's page puts it.
        View bar = activity.findViewById(R.id.seek_bar);
        ViewPager tabs = activity.getMainPresenter().exploreFragment.viewPager;
        // the clip played on under the Follow tab, its bar over it
        tabs.setCurrentItem(ValmeDexExploreFragment.PageType.FOLLOW.getValue());
        settle(() -> !bar.isShown());
        assertFalse(bar.isShown());
        // The clip's tab is made current again before leaving, so it is the selected tab when
        // explore comes back.
        tabs.setCurrentItem(ValmeDexExploreFragment.PageType.RECOMMEND.getValue());
        // Home and back: leaving explore told its tabs nothing, so the clip was not selected again and its bar stayed gone
        activity.findViewById(R.id.valmedex_click_area_home).performClick();
        // A condition that never holds runs settle to its full length: 220 turns, about 3.5 s of
        // looper time and at least 4.4 s of real sleep, long enough for the switch to home to
        // finish.
        settle(() -> false);
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        settle(bar::isShown);
        assertTrue(bar.isShown());
    }

    @Test
    public void theExploreTabsTitleShowsNoBackButton() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        settle(() -> titles(forYou(activity)).equals(storeFeed()));
        assertTrue(titles(forYou(activity)).equals(storeFeed()));
        // a back there finished the home page, or did nothing
        assertFalse(shown(activity.getWindow().getDecorView(), R.id.valmedex_title_btn_back));
    }

    /**
     * Depth-first search of the tree: true as soon as any view with the id reports isShown,
     * meaning it and all its ancestors are visible.
     */
    private static boolean shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return true;
        }
        // The instanceof test in the loop condition makes a plain View skip the loop and return
        // false.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shown(((android.view.ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }

    private ViewPager2 showPaperCranes(ValmeDexHomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        settle(() -> titles(forYou(activity)).equals(storeFeed()));
        ViewPager2 pager = forYou(activity).getView().findViewById(R.id.valmedex_viewpage2);
        // The index is taken from the server's feed, which the settle above made equal to the
        // pager's list; no smooth scroll, so the jump is immediate.
        pager.setCurrentItem(storeFeed().indexOf("Paper cranes"), false);
        settle(() -> false);
        return pager;
    }

    /**
     * Returns null until explore has added a child with fromType EXPLORE_RECO; titles turns that
     * null into an empty list, so settle conditions stay false instead of throwing.
     */
    private static ValmeDexHomeFeedFragment forYou(ValmeDexHomeActivity activity) {
        for (Fragment page : activity.getMainPresenter().exploreFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof ValmeDexHomeFeedFragment
                    && ValmeDexFeedTrackType.EXPLORE_RECO.getValue().equals(((ValmeDexHomeFeedFragment) page).fromType)) {
                return (ValmeDexHomeFeedFragment) page;
            }
        }
        return null;
    }

    private static List<String> titles(ValmeDexHomeFeedFragment feed) {
        List<String> titles = new ArrayList<>();
        // getPage() is null until the fragment has built its page, which also gives an empty list.
        if (feed != null && feed.getPage() != null) {
            for (ValmeDexSkitWorkMixData item : ((ValmeDexHomeListViewModel) feed.getPage().model()).getWorkListModel().getDataList()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /**
     * Titles in the server's feed order, read under the store lock so a concurrent addWork is
     * never seen half done.
     */
    private List<String> storeFeed() {
        List<String> titles = new ArrayList<>();
        synchronized (backend.store) {
            for (Store.Work work : backend.store.feed(null, null)) {
                titles.add(work.title);
            }
        }
        return titles;
    }

    /**
     * Up to 200 turns of 16 ms looper time, each followed by 20 ms of real sleep, stopping once
     * done holds; it never asserts, so callers assert after it.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        // and a little longer: a late answer could still change the list
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }
}
