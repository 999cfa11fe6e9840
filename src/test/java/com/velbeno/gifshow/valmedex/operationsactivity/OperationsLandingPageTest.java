/*
 * Robolectric tests of an operations landing page, opened through the page jumper the same way the
 * feed's activity tag opens it. Each test picks a store activity by its status, waits for at least
 * two laid-out work cards, and then checks one thing: the banner, the order by like count and the
 * join button; the collapsed title bar; the back button's place under the status bar; or a tap
 * opening the feed at the tapped work. The choreographer is paused for every test and resumed
 * afterwards.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;
import app.display2.ScreenUtils;
import app.insets.ClickDebouncer;

import backend.BackendServer;
import backend.Store;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class OperationsLandingPageTest {
    /**
     * A new server for each test, so each test reads its own store.
     */
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // Frame callbacks stay paused while the looper is idled; the next step in @After resumes
        // them so that later test classes are not affected.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        ShadowChoreographer.setPaused(false);
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void anOpenActivitysPageShowsItsBannerItsWorksMostLikedFirstAndTheJoinButton() throws Exception {
        // findFirst().get() throws if the store has no activity with this status.
        Store.Activity open = backend.store.activities.values().stream()
                .filter(a -> "CONTRIBUTING".equals(a.status)).findFirst().get();
        List<Store.Work> entered = new ArrayList<>();
        for (long id : open.workIds) {
            entered.add(backend.store.works.get(id));
        }
        // Sorted by like count, most first, because the comparator puts b before a. For example,
        // works with 5 and 2 likes give compare(2, 5) < 0, so the work with 5 likes comes first;
        // List.sort is stable, so ties keep store order.
        entered.sort((a, b) -> Integer.compare(backend.store.likeCount(b.id), backend.store.likeCount(a.id)));

        Activity page = open(String.valueOf(open.id), open.title, open.status);
        // Only laid-out rows are counted, so only the first two positions are compared afterwards.
        waitFor(() -> titles(page).size() >= 2);

        assertEquals(open.title, ((TextView) page.findViewById(R.id.tv_valmedex_banner_title)).getText().toString());
        assertEquals(entered.get(0).title, titles(page).get(0));
        assertEquals(entered.get(1).title, titles(page).get(1));
        // The join button is polled because it may appear only after the page's data arrives.
        waitFor(() -> page.findViewById(R.id.btn_valmedex_publish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTitleStaysOnTheTopBarOnceTheBannerScrollsAway() throws Exception {
        Store.Activity ended = backend.store.activities.values().stream()
                .filter(a -> "ENDED".equals(a.status)).findFirst().get();
        Activity page = open(String.valueOf(ended.id), ended.title, ended.status);
        waitFor(() -> titles(page).size() >= 2);

        ((AppBarLayout) page.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        TextView title = page.findViewById(R.id.tv_operations_title);
        // Polled until the title fades in above zero alpha, which it does once the bar is
        // collapsed.
        waitFor(() -> title.getAlpha() > 0);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertEquals(ended.title, title.getText().toString());
        // The title's window y must fall within the top bar background's height, so it stays in
        // view rather than scrolling off with the banner.
        assertTrue(at[1] >= 0 && at[1] < page.findViewById(R.id.bgView).getHeight());
    }

    @Test
    public void backStandsBelowTheStatusBarThePageDrawsUnder() throws Exception {
        Store.Activity open = backend.store.activities.values().stream()
                .filter(a -> "CONTRIBUTING".equals(a.status)).findFirst().get();
        Activity page = open(String.valueOf(open.id), open.title, open.status);
        waitFor(() -> titles(page).size() >= 2);

        int[] at = new int[2];
        page.findViewById(R.id.iv_valmedex_back).getLocationInWindow(at);
        // The back icon's top must be at or below the status bar height, even though the page
        // draws beneath that bar.
        assertTrue(at[1] >= ScreenUtils.getStatusBarHeight(page));
    }

    @Test
    public void aTappedWorkOpensTheFeedPagingThroughThePagesWorks() throws Exception {
        Store.Activity open = backend.store.activities.values().stream()
                .filter(a -> "CONTRIBUTING".equals(a.status)).findFirst().get();
        Activity page = open(String.valueOf(open.id), open.title, open.status);
        waitFor(() -> titles(page).size() >= 2);
        // the jumper drops a tap within 800 ms of the last one (and of boot)
        ClickDebouncer.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = page.findViewById(R.id.id_recycle_view);
        List<View> cards = new ArrayList<>();
        // Collects the work card inside each laid-out child, skipping children that have none, so
        // cards.get(1) is the second work card.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.valmedex_work_item) != null) {
                cards.add(list.getChildAt(i).findViewById(R.id.valmedex_work_item));
            }
        }
        cards.get(1).performClick();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, opened).setup().get();
        // the feed finds the page's list under the key the tap names (the page never shared it, so
        // the feed made a home list of its own and stayed black)
        waitFor(() -> {
            ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 2;
        });
        // Position 1, counted from 0, is the second card, the one tapped.
        assertEquals(1, ((ViewPager2) feed.findViewById(R.id.valmedex_viewpage2)).getCurrentItem());
    }

    /** Opens the page as the feed's activity tag does. */
    private Activity open(String id, String title, String status) {
        // A plain activity acts only as the jumper's caller; Robolectric records the intent it
        // starts instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openOperationsPage(host, id, title, status);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The landing page is built from the recorded intent, so it receives the id, title and
        // status exactly as the jumper packed them.
        return Robolectric.buildActivity(ValmeDexOperationsLandingPageActivity.class, intent).setup().get();
    }

    private static List<String> titles(Activity page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.id_recycle_view);
        // Reads only laid-out children, so off-screen works are missing; a list that is not yet
        // inflated gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.valmedex_work_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 16 ms looper time and a 20 ms real sleep, which is about 3.2 s of
        // looper time and at least 4 s of wall time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
