/*
 * Robolectric tests that host the engine's own-profile fragment and another user's profile page
 * against a local backend server, then poll the tab fragments' view models until the work titles
 * they hold equal titles computed straight from the backend's store. Each test starts its own
 * server, while the signed-in user and the app channel are static state that @After puts back. The
 * guest test also taps a work, builds the feed activity from the recorded intent and checks that
 * the pager opens at the tapped position.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import app.context.AppContextHolder;
import app.insets.ClickDebouncer;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherLikeFragment_KMP;
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherPublishedFragment_KMP;
import com.velbeno.gifshow.valmedex.my.kmp.my.ValmeDexMyLikeFragment_KMP;
import com.velbeno.gifshow.valmedex.my.kmp.my.ValmeDexMyPublishedFragment_KMP;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Nothing in the app opens the engine's my and guest pages (only the other version's home
 * activity, out of the build, would pick the my page), so they are hosted here as the jumper hosts
 * the built ones: the my page in the single-fragment page, the guest page in the single page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class KcmpMyPagesTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        // Clears the identity the first test signs in with, so later tests start signed out.
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theSignedInUsersEnginePageListsTheirPublishedAndLikedWorks() throws Exception {
        // The second user in the store's iteration order, so the store needs at least two users.
        Store.User me = new ArrayList<>(backend.store.users.values()).get(1);
        // The same token goes on the store's user and on the app's current user, so the two
        // identities match.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", ValmeDexMyKCMPFragment.class);
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();

        List<String> published = published(me);
        // The expected published titles are taken once, while the liked titles are recomputed on
        // every poll.
        waitFor(() -> titles(publishedTab(page)).equals(published));
        waitFor(() -> titles(likedTab(page)).equals(liked(me)));
        // Checked after the waits because two empty lists would also match, so the test insists on
        // at least two works in each list.
        assertTrue(published.size() > 1 && liked(me).size() > 1);
    }

    @Test
    public void anotherUsersEngineGuestPageListsTheirWorksAndATapOpensTheFeedAtThatWork() throws Exception {
        Store.User other = new ArrayList<>(backend.store.users.values()).get(1);
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSinglePageActivity.class)
                .putExtra("component_page", ValmeDexPersonalKCMPPage.class)
                .putExtra("user_id", String.valueOf(other.id));
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();

        List<String> published = published(other);
        waitFor(() -> titles(guestPublishedTab(page)).equals(published));
        // the liked tab comes once the profile says the user shows their likes
        waitFor(() -> titles(guestLikedTab(page)).equals(liked(other)));
        assertTrue(published.size() > 1 && liked(other).size() > 1);

        // as a finger's tap on the second work (the jumper drops a tap within 800 ms of the last
        // one): the feed page opens on the tab's works at that work (the list may load again
        // meanwhile, so the feed is checked for its place, not its length)
        waitFor(() -> secondWork(page) != null);
        // Together with the one-second idle on the next line, this leaves the debouncer's last tap
        // well outside its window.
        ClickDebouncer.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cell = secondWork(page);
        // Climbs from the cover to the first clickable ancestor, the view that takes the tap; if
        // no ancestor is clickable, the cast fails once getParent leaves the view tree.
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // Robolectric records the started intent without launching it, so the feed activity is
        // built from that intent by hand.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), opened.getComponent().getClassName());
        // Pauses the shadow choreographer so that frame callbacks do not run while the feed is
        // idled.
        ShadowChoreographer.setPaused(true);
        FragmentActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, opened).setup().get();
        waitFor(() -> {
            ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1;
        });
        // Position 1 is the second work, the one tapped, counted from 0.
        assertEquals(1, ((ViewPager2) feed.findViewById(R.id.valmedex_viewpage2)).getCurrentItem());
    }

    /** The second work's cover in the guest page's works tab, or null before it shows. */
    private static View secondWork(FragmentActivity activity) {
        // Located by a breadth-first search of the fragment tree, because the tab sits inside the
        // host page's child fragments.
        ValmeDexOtherPublishedFragment_KMP tab = tab(activity, ValmeDexOtherPublishedFragment_KMP.class);
        View list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.id_recycle_view);
        // Child 1 of the list is its second laid-out row, which is the second work only while the
        // list sits at its top; with fewer than two rows this returns null so waitFor keeps
        // polling.
        return list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 1
                ? ((ViewGroup) list).getChildAt(1).findViewById(R.id.valmedex_work_item_cover) : null;
    }

    /**
     * Titles of the user's works, in the order the store's feed (called with both arguments null)
     * returns them.
     */
    private List<String> published(Store.User user) {
        List<String> titles = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            if (work.userId == user.id) {
                titles.add(work.title);
            }
        }
        return titles;
    }

    /**
     * Titles of feed works the user has liked, in feed order, for comparison with the liked tab's
     * order.
     */
    private List<String> liked(Store.User user) {
        List<String> titles = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            if (backend.store.liked(user, work.id)) {
                titles.add(work.title);
            }
        }
        return titles;
    }

    private static List<ValmeDexSkitWorkMixData> publishedTab(FragmentActivity activity) {
        ValmeDexMyPublishedFragment_KMP tab = tab(activity, ValmeDexMyPublishedFragment_KMP.class);
        // Empty until both the tab and its page exist, so it can be polled before loading
        // finishes; the own-profile works tab reads the page model's recycle model.
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((ValmeDexMyPublishedPageViewModel) tab.getPage().model()).getRecycleModel().getDataList();
    }

    private static List<ValmeDexSkitWorkMixData> likedTab(FragmentActivity activity) {
        ValmeDexMyLikeFragment_KMP tab = tab(activity, ValmeDexMyLikeFragment_KMP.class);
        // The own-profile liked tab keeps its works in the list view model rather than in a
        // recycle model.
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((LikeViewModel) tab.getPage().model()).getListViewModel().getDataList();
    }

    private static List<ValmeDexSkitWorkMixData> guestPublishedTab(FragmentActivity activity) {
        ValmeDexOtherPublishedFragment_KMP tab = tab(activity, ValmeDexOtherPublishedFragment_KMP.class);
        // The guest works tab reads the works recycle model of the personal page model.
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((PersonalPageViewModel) tab.getPage().model()).getWorksRecycleModel().getDataList();
    }

    private static List<ValmeDexSkitWorkMixData> guestLikedTab(FragmentActivity activity) {
        ValmeDexOtherLikeFragment_KMP tab = tab(activity, ValmeDexOtherLikeFragment_KMP.class);
        // The guest liked tab reads the work list view model of the same model class; it has no
        // data until the profile allows likes to be shown.
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((PersonalPageViewModel) tab.getPage().model()).getWorkListViewModel().getDataList();
    }

    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // The list grows while it is walked by index: each fragment that does not match has its
        // children appended, so the first match in breadth-first order is returned, or null.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static List<String> titles(List<ValmeDexSkitWorkMixData> works) {
        List<String> titles = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : works) {
            // Works with a null or empty title are skipped, so only titled works are compared with
            // the store's titles.
            if (work.getTitle() != null && !work.getTitle().isEmpty()) {
                titles.add(work.getTitle());
            }
        }
        return titles;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds; each round advances the main looper 16 ms and then sleeps 20 ms of
        // real time so the server's threads can answer, which is about 6.4 s of looper time and at
        // least 8 s of wall time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        // Checks the condition once more, so a timeout fails the test as a plain assertion.
        assertTrue(done.getAsBoolean());
    }
}
