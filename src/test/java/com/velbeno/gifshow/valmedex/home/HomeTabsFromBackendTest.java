/*
 * Checks the home activity's tabs against a local backend server: the explore recommendations, the
 * assets creations list, the follow page's seen mark, each category tab's saved first page, the
 * skits tab and its footer. Before each test the server starts, the app is pointed at it, and the
 * author of the newest feed work is signed in with a session token the store also holds. Tests
 * poll through waitFor, whose suppliers return null for "not ready yet"; tabTitles, firstList and
 * hasNewFollowedWorks read state from the models, the view tree or the server. The teardown undoes
 * the sign-in, choreographer pause, channel and server in turn.
 */
package com.velbeno.gifshow.valmedex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.context.AppContextHolder;

import com.google.gson.JsonParser;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsFromBackendTest {
    private BackendServer backend;
    private String channel;
    /**
     * The signed-in store user; its id and token are shared by the setup, the assets and follow
     * tests, and hasNewFollowedWorks.
     */
    private Store.User me;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // Taking the newest feed work's author guarantees the signed-in user owns at least one
        // published work.
        me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
        // The same token is set on the store user and on the app's current user, giving the app's
        // requests and the direct has_new query one session.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        // the explore feed's FPS collector asks for a frame every frame; paused, frames run as time passes
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        // Undoes the pause set in setup so other test classes get frames normally.
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theExploreTabsForYouPagerShowsTheStoresPublishedWorksNewestFirst() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // Clicking the explore area creates the explore fragment and its pager pages.
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        List<String> expected = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            expected.add(work.title);
        }

        List<String> shown = waitFor(() -> {
            List<String> titles = new ArrayList<>();
            for (Fragment page : activity.getMainPresenter().exploreFragment.getChildFragmentManager().getFragments()) {
                if (page instanceof ValmeDexHomeFeedFragment
                        && ValmeDexFeedTrackType.EXPLORE_RECO.getValue().equals(((ValmeDexHomeFeedFragment) page).fromType)) {
                    ValmeDexHomeListViewModel model = (ValmeDexHomeListViewModel) ((ValmeDexHomeFeedFragment) page).getPage().model();
                    for (ValmeDexSkitWorkMixData item : model.getWorkListModel().getDataList()) {
                        titles.add(item.getTitle());
                    }
                }
            }
            // An empty list becomes null so waitFor keeps polling until a load lands.
            return titles.isEmpty() ? null : titles;
        });
        assertEquals(expected, shown);
    }

    @Test
    public void theAssetsTabsCreationsListTheSignedInUsersOwnWorksDraftsIncluded() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        List<Store.Work> mine = new ArrayList<>();
        for (Store.Work work : backend.store.works.values()) {
            if (work.userId == me.id) {
                mine.add(work);
            }
        }
        // Newest first by createTime, descending, the order the creations list is expected to use.
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Long> expected = new ArrayList<>();
        for (Store.Work work : mine) {
            expected.add(work.id);
        }
        // Precondition: the user owns at least one unpublished work, so the test really covers
        // drafts.
        assertTrue(mine.stream().anyMatch(work -> !work.published));

        // the Creations page is the assets pager's first page
        List<Long> shown = waitFor(() -> {
            // firstList returns null while the assets view or its list is not built yet, and the
            // null adapter then reads as "not ready".
            RecyclerView list = firstList(activity.getMainPresenter().assetsTabFragment.getView());
            ValmeDexRecycleViewAdapter<?> adapter = list == null ? null : (ValmeDexRecycleViewAdapter<?>) list.getAdapter();
            // Waits until the first item is a work item, since until then the list may hold other
            // kinds of entry.
            if (adapter == null || adapter.getDataCount() == 0 || !(adapter.getItem(0) instanceof ValmeDexWorkItem)) {
                return null;
            }
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < adapter.getDataCount(); i++) {
                ids.add(((ValmeDexWorkItem) adapter.getItem(i)).getWorkId());
            }
            return ids;
        });
        assertEquals(expected, shown);
        // The first feed work by another user must be absent; get() throws if the feed has no such
        // work.
        assertFalse(shown.contains(backend.store.feed(null, null).stream()
                .filter(work -> work.userId != me.id).findFirst().get().id));
    }

    @Test
    public void theFollowTabMarksTheFollowedUsersWorksSeen() throws Exception {
        // the caller follows the other creators, whose works it has not seen yet
        assertTrue(hasNewFollowedWorks());
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        ValmeDexExploreFragment explore = activity.getMainPresenter().exploreFragment;
        // Waits until the explore fragment has a view, so its pager exists before a page is
        // chosen.
        waitFor(() -> explore.getView() != null ? true : null);

        explore.viewPager.setCurrentItem(ValmeDexExploreFragment.PageType.FOLLOW.getValue());
        // Polls the server until has_new turns false after the Follow page shows; if it never
        // does, waitFor returns null and the assertion fails.
        assertEquals(Boolean.TRUE, waitFor(() -> hasNewFollowedWorks() ? null : true));
    }

    @Test
    public void atTheNextStartEachCategoryTabShowsItsOwnSavedFirstPageBeforeItsAnswer() throws Exception {
        // a first start loads Recommended, then Videos: each saves its first page
        ValmeDexHomeActivity first = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // Tab 0 loads on start; tab 1 loads only after the pager moves to it.
        List<String> recommended = waitFor(() -> tabTitles(first, 0));
        first.getMainPresenter().homeTabFragment.getViewPage().setCurrentItem(1);
        List<String> videos = waitFor(() -> tabTitles(first, 1));
        // The two tabs must show different works, otherwise the next checks could not tell their
        // saved pages apart.
        assertNotEquals(recommended, videos);
        // The first activity is destroyed so the next start is a fresh launch.
        OpenActivities.destroyAll();

        // the next start, its answers held back: each tab shows what it saved (ours saved every tab's under one key)
        backend.hold(true);
        // Held answers are released in finally so a failing assertion cannot leave the server
        // stalled for the teardown.
        try {
            ValmeDexHomeActivity next = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
            // With answers held, any titles shown must come from the page each tab saved on the
            // first start.
            assertEquals(recommended, waitFor(() -> tabTitles(next, 0)));
            next.getMainPresenter().homeTabFragment.getViewPage().setCurrentItem(1);
            assertEquals(videos, waitFor(() -> tabTitles(next, 1)));
        } finally {
            backend.hold(false);
        }
    }

    @Test
    public void theSkitsTabListsTheStoresPublishedSkitsNewestFirst() throws Exception {
        // A new work is created, then marked as a published skit, so it becomes the newest skit in
        // the feed.
        Store.Work newer = backend.store.addWork(me.id, "video", "Harbour lights, part 2", 720, 1280);
        newer.category = Store.SKIT;
        newer.published = true;
        List<String> expected = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            if (Store.SKIT.equals(work.category)) {
                expected.add(work.title);
            }
        }
        // Pins the expected list: the new skit first, then exactly one older published skit with
        // that title.
        assertEquals(Arrays.asList("Harbour lights, part 2", "Moonlit ferry, part 1"), expected);

        // the Skits tab, the home list's fourth (it said "Nothing here yet")
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // Position 3 is the Skits tab.
        activity.getMainPresenter().homeTabFragment.getViewPage().setCurrentItem(3);
        assertEquals(expected, waitFor(() -> tabTitles(activity, 3)));
    }

    @Test
    public void theSkitsTabsEndOfListLineSpansBothColumns() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.getMainPresenter().homeTabFragment.getViewPage().setCurrentItem(3);
        waitFor(() -> tabTitles(activity, 3));
        ValmeDexHomeListFragment skits = (ValmeDexHomeListFragment) activity.getMainPresenter().homeTabFragment.getTabs().get(3).getSecond();
        RecyclerView list = firstList(skits.getView());
        // the load-more line, the list's last row, the first time it is laid out
        View footer = waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return holder == null ? null : holder.itemView;
        });
        assertNotNull(footer.findViewById(R.id.valmedex_load_more));
        // In a staggered grid, a full-span row covers every column.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) footer.getLayoutParams()).isFullSpan());
        // The footer's width must be within a tenth of the list's width of the list's inner width;
        // for a 1080 px list with no padding, that is between 972 and 1188 px.
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), footer.getWidth(), list.getWidth() / 10f);
    }

    /** The titles the home tab's list at this position shows, or null while it shows none. */
    private static List<String> tabTitles(ValmeDexHomeActivity activity, int position) {
        // Items with a null title are skipped, so rows without a title do not count as shown
        // works.
        ValmeDexHomeListFragment list = (ValmeDexHomeListFragment) activity.getMainPresenter().homeTabFragment.getTabs().get(position).getSecond();
        List<String> titles = new ArrayList<>();
        if (list.getPage() != null) {
            for (ValmeDexSkitWorkMixData item : ((ValmeDexHomeListViewModel) list.getPage().model()).getRecycleViewModel().getDataList()) {
                if (item.getTitle() != null) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles.isEmpty() ? null : titles;
    }

    /** What the stand-in answers the caller's has-new question (the explore page's Follow badge). */
    private boolean hasNewFollowedWorks() {
        // The query carries the session token set in setup, so the server answers for the
        // signed-in user.
        Request request = new Request.Builder()
                .url(backend.baseUrl() + "app/user_follow/creatives/has_new?token=" + me.token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Reads the boolean "data" field of the JSON envelope; try-with-resources closes the
            // response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsBoolean();
        } catch (IOException e) {
            // Rethrown unchecked so the method can be called from a Supplier lambda inside
            // waitFor.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Depth-first, pre-order search for the first RecyclerView with id id_recycle_view; a null
     * view fails the instanceof checks and yields null, which callers treat as "not ready".
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.id_recycle_view) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Returns the first non-null value, or null after 200 tries.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T result = null;
        // The value is assigned inside the loop condition, so it is checked before each idle and
        // the returned value is the last one read.
        for (int i = 0; i < 200 && (result = value.get()) == null; i++) {
            // Each try advances the main looper by one 16 ms frame and sleeps 20 ms of real time,
            // letting both posted UI work and background requests progress; 200 tries come to
            // about 4 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        return result;
    }
}
