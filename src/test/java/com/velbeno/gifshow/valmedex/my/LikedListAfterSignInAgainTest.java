package com.velbeno.gifshow.valmedex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.bramevio.LoginHelper;
import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LikedListAfterSignInAgainTest {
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
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    /**
     * Signed out, the liked list reloads and the server refuses the visitor; signed in as another
     * account, the list loads that account's likes (the refused load's page stayed marked as
     * loading, so every later load of the list, Retry too, was dropped).
     */
    @Test
    public void aSecondAccountsLikedListLoadsAfterTheVisitorsLoadWasRefused() throws Exception {
        List<Store.User> users = new ArrayList<>(backend.store.users.values());
        signIn(users.get(0));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openPersonalPage(caller, String.valueOf(users.get(0).id), null);
        ActivityController<ValmeDexSingleFragmentActivity> controller =
                Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        FragmentActivity page = controller.get();
        ((ViewPager) page.findViewById(R.id.valmedex_page_my_viewpage)).setCurrentItem(1, false);
        waitFor(() -> titles(liked(page)).equals(liked(users.get(0))));

        int requests = backend.requestCount();
        LikeViewModel model = model(page);
        int markedPages = model.loadingPages.size();
        LoginHelper.INSTANCE.logout(page, true);
        waitFor(() -> backend.requestCount() > requests);
        // the refused reload is handled: the list is back to its first state and its page unmarked
        waitFor(() -> model.getListViewModel().getLoadState() == ValmeDexRecycleViewModel.LoadState.INIT
                && model.loadingPages.size() == markedPages);

        signIn(users.get(1));
        new LoginHelper.LoginResultCallback(null, null).onActivityResult(102, Activity.RESULT_OK, null);
        controller.pause().resume();

        assertTrue(liked(users.get(1)).size() > 1);
        waitFor(() -> titles(liked(page)).equals(liked(users.get(1))));
        assertEquals(liked(users.get(1)), titles(liked(page)));
    }

    private static void signIn(Store.User user) {
        user.token = "session-" + user.id;
        QCurrentUser.me().setId(String.valueOf(user.id)).setApiServiceToken(user.token);
    }

    /** The published works the store holds as liked by the user, newest first. */
    private List<String> liked(Store.User user) {
        List<String> titles = new ArrayList<>();
        for (Store.Work work : backend.store.feed(null, null)) {
            if (backend.store.liked(user, work.id)) {
                titles.add(work.title);
            }
        }
        return titles;
    }

    private static List<ValmeDexSkitWorkMixData> liked(FragmentActivity activity) {
        LikeViewModel model = model(activity);
        return model != null ? model.getListViewModel().getDataList() : new ArrayList<>();
    }

    private static LikeViewModel model(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                if (child instanceof ValmeDexMyLikeFragment && ((ValmeDexMyLikeFragment) child).getPage() != null) {
                    return (LikeViewModel) ((ValmeDexMyLikeFragment) child).getPage().model();
                }
            }
        }
        return null;
    }

    private static List<String> titles(List<ValmeDexSkitWorkMixData> works) {
        List<String> titles = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : works) {
            if (work.getTitle() != null && !work.getTitle().isEmpty()) {
                titles.add(work.getTitle());
            }
        }
        return titles;
    }

    /**
     * Lets the looper and the network run until done: the answers come on OkHttp threads, which a busy
     * machine may hold up for many seconds, so this waits up to 60 s of real time, not a count of turns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
