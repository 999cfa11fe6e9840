/*
 * Robolectric tests on the home tab's list, run against a local BackendServer on a fixed 411x891dp
 * xxhdpi screen. homeList builds a fresh home activity, keeps it and the list's view model in
 * fields and waits for the first page; layOut then forces a measure and layout at the list's
 * current size, so rows can be read without waiting for a frame. Tests act through clicks on rows
 * or through the view model, then poll the store or the model while idling the main looper. Only
 * the swipe test pauses the Choreographer, and @After unpauses it, destroys activities, clears the
 * user, restores the channel and shuts the server.
 */
package com.velbeno.gifshow.valmedex.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;
import app.insets.ClickDebouncer;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The home feed's list: after the last works comes the list's footer row, not a screen-tall blank; a card's heart likes; a pull shows the newest first; a work opened from it keeps its picture across swipes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeListEndTest {
    private BackendServer backend;
    private String channel;
    /**
     * Set by homeList, so it is null in any test that has not called it yet.
     */
    private ValmeDexHomeListViewModel model;
    /**
     * The home activity from homeList, whose started intents the swipe test reads.
     */
    private ValmeDexHomeActivity home;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theFooterAfterTheLastWorkIsARow() throws Exception {
        RecyclerView recycler = homeList();
        // The last adapter position is where the footer row sits, after every work.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // Runs the posts the scroll queued before the layout below.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(recycler);

        View footer = null;
        // The loop keeps the last laid-out child that holds the load_more view.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.valmedex_load_more) != null) {
                footer = recycler.getChildAt(i);
            }
        }
        assertNotNull("the footer row is laid out at the list's end", footer);
        // The bound is a quarter of the list's own height, whatever size it was laid out at.
        assertTrue("footer " + footer.getHeight() + " of a list " + recycler.getHeight() + " high",
                footer.getHeight() < recycler.getHeight() / 4);
        // the stand-in's last page ends with the cursor no_more: the footer says so
        assertEquals(View.VISIBLE, footer.findViewById(R.id.valmedex_load_more).getVisibility());
    }

    @Test
    public void aCardsHeartLikesItsWork() throws Exception {
        // The first user in the map's order; the test does not depend on whether this user already
        // likes the work.
        Store.User reader = backend.store.users.values().iterator().next();
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        RecyclerView recycler = homeList();
        layOut(recycler);
        int row = 0;
        // Walks the laid-out rows to the first that has a like area; the test needs at least one
        // such row in view.
        while (recycler.getChildAt(row).findViewById(R.id.valmedex_request_like_area) == null) {
            row++;
        }
        // The row is mapped back to its data through its adapter position; the work id is a
        // string, parsed to the store's long id.
        long work = Long.parseLong(((ValmeDexSkitWorkMixData) model.getRecycleViewModel().getDataList()
                .get(recycler.getChildAdapterPosition(recycler.getChildAt(row)))).getWorkId());
        // Recording the state before the click lets the test pass whether the click likes or
        // unlikes.
        boolean before = backend.store.liked(reader, work);

        recycler.getChildAt(row).findViewById(R.id.valmedex_request_like_area).performClick();
        // Polls up to 100 times, 50 ms of real time apart (5 s in all), idling the main looper so
        // the app's callbacks run.
        for (int i = 0; i < 100 && backend.store.liked(reader, work) == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(!before, backend.store.liked(reader, work));
    }

    @Test
    public void aPullShowsTheNewWorksAtTheTop() throws Exception {
        RecyclerView recycler = homeList();
        layOut(recycler);
        Store.User author = backend.store.users.values().iterator().next();
        // Twenty-two works are published before the refresh, all with titles starting "New".
        for (int i = 0; i < 22; i++) {
            backend.store.addWork(author.id, "image", "New " + i, 720, 960).published = true;
        }
        // The refresh is started on the model directly, not by a pull gesture.
        model.getRecycleViewModel().refresh();
        for (int i = 0; i < 100 && !model.getRecycleViewModel().getDataList().get(0).getTitle().startsWith("New"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Laid out again so the view holders match the refreshed data.
        layOut(recycler);

        // the list stays at its top: the new first work is in sight (the refresh's diff left the first shown row in
        // place and rows above it, out of sight)
        assertTrue(model.getRecycleViewModel().getDataList().get(0).getTitle().startsWith("New"));
        // Position 0 has a view holder and its bottom edge is below the list's top, so part of the
        // row is in view.
        assertTrue(recycler.findViewHolderForAdapterPosition(0) != null
                && recycler.findViewHolderForAdapterPosition(0).itemView.getBottom() > 0);
    }

    @Test
    public void aWorkSwipedAwayAndBackStillShowsItsPicture() throws Exception {
        RecyclerView recycler = homeList();
        ShadowChoreographer.setPaused(true);
        waitFor(() -> recycler.getChildCount() > 0 && recycler.getChildAt(0).findViewById(R.id.valmedex_work_item) != null);
        // One more second of looper time after the first row appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // lastClickTime is a static field, so it carries across tests; zeroing it keeps an earlier
        // test's value from affecting this click.
        ClickDebouncer.lastClickTime = 0L;
        recycler.getChildAt(0).findViewById(R.id.valmedex_work_item).performClick();
        // The click only records an intent on the home activity; the test builds the feed activity
        // from that intent itself.
        Activity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the cover view has a controller, the value the final assertion checks again.
        waitFor(() -> cover(feed) != null && cover(feed).getController() != null);

        ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
        // With way -1 the drag moves up, to page 1.
        swipe(pager, -1);
        waitFor(() -> pager.getCurrentItem() == 1 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        swipe(pager, 1);
        // the page comes back from the pager's cache, not bound again: its picture was dropped as it left
        waitFor(() -> pager.getCurrentItem() == 0 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        assertNotNull(cover(feed).getController());
    }

    /** A finger's swipe of a page's height: -1 up to the next page, 1 down to the one before. */
    private static void swipe(ViewPager2 pager, int way) {
        // Ten drags of a tenth of the pager's height each add up to one page height; the sign of
        // way sets the direction.
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(way * pager.getHeight() / 10f);
        }
        pager.endFakeDrag();
    }

    private static KwaiImageView cover(Activity feed) {
        return feed.findViewById(R.id.valmedex_work_item_cover);
    }

    /**
     * Up to 200 turns of 16 ms looper time and 20 ms sleep, then asserts, so a condition that
     * never holds fails the test here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home tab's list once its first page came. */
    private RecyclerView homeList() throws InterruptedException {
        // The activity is stored in the field home as well as returned through the list it holds.
        ValmeDexHomeActivity activity = home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // The home tab fragment's first tab is a pair; its second element is taken as the list
        // fragment.
        ValmeDexHomeListFragment list = (ValmeDexHomeListFragment) activity.getMainPresenter().homeTabFragment.getTabs().get(0).getSecond();
        model = (ValmeDexHomeListViewModel) list.getPage().model();
        // Polls up to 100 times, 50 ms apart, until the first page arrives; it does not fail if
        // the list stays empty.
        for (int i = 0; i < 100 && model.getRecycleViewModel().getDataList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getView().findViewById(R.id.id_recycle_view);
    }

    private static void layOut(RecyclerView recycler) {
        // An exact measure and layout at the list's current bounds make RecyclerView lay out its
        // rows for the current data and scroll position at once.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
    }
}
