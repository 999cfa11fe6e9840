package com.velbeno.gifshow.valmedex.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.velbeno.gifshow.valmedex.deeplink.ValmeDexPersonalSinglePageActivity;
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
        AppContextHolder.setChannel(channel);
        backend.shutdown();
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

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://profile?userId=" + user.id))
                .setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class);
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, link).setup().get();
        FragmentActivity page = Robolectric.buildActivity(ValmeDexPersonalSinglePageActivity.class,
                shadowOf(router).getNextStartedActivity()).setup().get();

        waitFor(() -> titles(published(page)).size() == published.size());
        assertEquals(published, titles(published(page)));
        waitFor(() -> titles(liked(page)).size() == liked.size());
        assertEquals(liked, titles(liked(page)));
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
