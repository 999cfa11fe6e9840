package com.velbeno.gifshow.valmedex.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;
import app.feed.ToastHelper;
import app.insets.ClickDebouncer;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.deeplink.ValmeDexPersonalSinglePageActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PersonalPageFromBackendTest {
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
        ShadowChoreographer.setPaused(false);
        AppContextHolder.setChannel(channel);
        backend.shutdown();
        OpenActivities.destroyAll();
    }

    @Test
    public void anotherUsersPageFromItsLinkListsTheWorksTheyPublishedAndLiked() throws Exception {
        Store.User user = new ArrayList<>(backend.store.users.values()).get(1);
        List<String> published = new ArrayList<>();
        List<String> liked = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            if (work.userId == user.id) {
                published.add(work.title);
            }
            if (backend.store.liked(user, work.id)) {
                liked.add(work.title);
            }
        }
        assertTrue(published.size() > 1 && liked.size() > 1);

        FragmentActivity page = open(user);

        waitFor(() -> titles(published(page)).size() == published.size());
        assertEquals(published, titles(published(page)));
        waitFor(() -> titles(liked(page)).size() == liked.size());
        assertEquals(liked, titles(liked(page)));
    }

    @Test
    public void aTapOnAPublishedWorkOpensTheFeedOfThePagesWorksAtThatWork() throws Exception {
        Store.User user = new ArrayList<>(backend.store.users.values()).get(1);
        FragmentActivity page = open(user);
        waitFor(() -> published(page).size() > 1 && secondCover(page) != null);
        int count = published(page).size();

        // as a finger's tap on the second work's cover: the cell that takes it (the jumper drops a
        // tap within 800 ms of the last one: no tap yet, and well past boot)
        ClickDebouncer.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cell = secondCover(page);
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), opened.getComponent().getClassName());
        // the feed's FPS collector posts a frame callback every frame while the page is resumed
        ShadowChoreographer.setPaused(true);
        FragmentActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, opened).setup().get();
        // the feed pages through the works the page loaded (before, it looked for them under
        // another key, loaded the caller's own published works and showed nothing)
        waitFor(() -> {
            ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() == count;
        });
        assertEquals(1, ((ViewPager2) feed.findViewById(R.id.valmedex_viewpage2)).getCurrentItem());
        // the feed asks for no first page of its own: it came into the page's list again, which
        // then showed each work twice, and into the feed too
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertEquals(count, published(page).size());
        assertEquals(count, ((ViewPager2) feed.findViewById(R.id.valmedex_viewpage2)).getAdapter().getItemCount());
    }

    @Test
    public void aFollowedUsersPageShowsFollowingAndItsButtonUnfollowsAfterTheDialogAsks() throws Exception {
        // signed in as the second creator, who follows the third
        List<Store.User> users = new ArrayList<>(backend.store.users.values());
        Store.User me = users.get(1);
        Store.User user = users.get(2);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        backend.store.follows.add(me.id + ":" + user.id);
        FragmentActivity page = open(user);
        // the header shows the relation the profile came with (before, it kept its "Follow")
        waitFor(() -> page.findViewById(R.id.valmedex_follow_btn) != null
                && "Following".contentEquals(((TextView) page.findViewById(R.id.valmedex_follow_btn)).getText()));
        TextView follow = page.findViewById(R.id.valmedex_follow_btn);
        // the title bar's button too (before, it heard the profile's relation and follow changes
        // under other event classes than the ones posted, and kept "Follow")
        TextView titleFollow = page.findViewById(R.id.valmedex_person_title_follow_btn);
        assertEquals("Following", titleFollow.getText().toString());

        ((View) follow.getParent()).performClick();
        View root = page.getWindow().getDecorView();
        assertEquals("Unfollow this user?", ((TextView) root.findViewById(R.id.title)).getText().toString());
        root.findViewById(R.id.positive).performClick();
        waitFor(() -> !backend.store.follows.contains(me.id + ":" + user.id) && "Follow".contentEquals(follow.getText()));
        waitFor(() -> "Follow".contentEquals(titleFollow.getText()));
        // a follow from the title bar shows in the header (nothing registered its follow listener)
        titleFollow.performClick();
        waitFor(() -> backend.store.follows.contains(me.id + ":" + user.id) && "Following".contentEquals(follow.getText()));
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @Test
    public void moreOnAnotherUsersPageOffersBlockUserWhichTheServerKeeps() throws Exception {
        List<Store.User> users = new ArrayList<>(backend.store.users.values());
        Store.User me = users.get(2);
        Store.User user = users.get(1);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        FragmentActivity page = open(user);
        waitFor(() -> page.findViewById(R.id.blockView) != null);
        // the title bar's Back chip stands as tall as its More pill (it drew at half its height)
        View more = page.findViewById(R.id.blockView);
        View back = ((View) more.getParent()).findViewById(R.id.valmedex_title_btn_back);
        assertTrue(back.getHeight() - back.getPaddingTop() - back.getPaddingBottom() >= more.getHeight());

        page.findViewById(R.id.blockView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("show_block");
        // the sheet's rows say what they do (they were two blank views)
        TextView block = sheet.requireView().findViewById(R.id.blockUserView);
        assertEquals("Block user", block.getText().toString());
        block.performClick();
        waitFor(() -> backend.store.blocks.contains(me.id + ":" + user.id));
        waitFor(() -> ToastHelper.currentToast != null && "User blocked".contentEquals(
                ((TextView) ToastHelper.currentToast.getView().findViewById(R.id.toast_text)).getText()));
        // opened again, his page lists none of his works (they showed on): of his likes, the three of others
        FragmentActivity again = open(user);
        waitFor(() -> liked(again).size() == 3);
        assertTrue(published(again).isEmpty());
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    /** The user's page, opened from its link through the router. */
    private static FragmentActivity open(Store.User user) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://profile?userId=" + user.id))
                .setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class);
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, link).setup().get();
        return Robolectric.buildActivity(ValmeDexPersonalSinglePageActivity.class,
                shadowOf(router).getNextStartedActivity()).setup().get();
    }

    /** The second work's cover in the published tab's list, or null before it shows. */
    private static View secondCover(FragmentActivity activity) {
        View list = activity.findViewById(R.id.id_recycle_view);
        return list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 1
                ? ((ViewGroup) list).getChildAt(1).findViewById(R.id.valmedex_work_item_cover) : null;
    }

    /** The works the published tab lists: the page's own list. */
    private static List<ValmeDexSkitWorkMixData> published(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof FenmeRexFragment && ((FenmeRexFragment) host).getPage() != null) {
                return ((PersonalPageViewModel) ((FenmeRexFragment) host).getPage().model()).getWorksRecycleModel().getDataList();
            }
        }
        return new ArrayList<>();
    }

    /** The works the like tab lists: its own page's list. */
    private static List<ValmeDexSkitWorkMixData> liked(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab instanceof ValmeDexOtherLikeFragment && ((FenmeRexFragment) tab).getPage() != null) {
                    return ((PersonalPageViewModel) ((FenmeRexFragment) tab).getPage().model()).getWorkListViewModel().getDataList();
                }
            }
        }
        return new ArrayList<>();
    }

    private static List<String> titles(List<ValmeDexSkitWorkMixData> works) {
        List<String> titles = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : works) {
            titles.add(work.getTitle());
        }
        return titles;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
