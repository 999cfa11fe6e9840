package com.velbeno.gifshow.valmedex.operationsactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.kling.R;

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
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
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
        Store.Activity open = backend.store.activities.values().stream()
                .filter(a -> "CONTRIBUTING".equals(a.status)).findFirst().get();
        List<Store.Work> entered = new ArrayList<>();
        for (long id : open.workIds) {
            entered.add(backend.store.works.get(id));
        }
        entered.sort((a, b) -> Integer.compare(backend.store.likeCount(b.id), backend.store.likeCount(a.id)));

        Activity page = open(String.valueOf(open.id), open.title, open.status);
        waitFor(() -> titles(page).size() >= 2);

        assertEquals(open.title, ((TextView) page.findViewById(R.id.tv_valmedex_banner_title)).getText().toString());
        assertEquals(entered.get(0).title, titles(page).get(0));
        assertEquals(entered.get(1).title, titles(page).get(1));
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
        waitFor(() -> title.getAlpha() > 0);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertEquals(ended.title, title.getText().toString());
        assertTrue(at[1] >= 0 && at[1] < page.findViewById(R.id.bgView).getHeight());
    }

    /** Opens the page as the feed's activity tag does. */
    private Activity open(String id, String title, String status) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openOperationsPage(host, id, title, status);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ValmeDexOperationsLandingPageActivity.class, intent).setup().get();
    }

    private static List<String> titles(Activity page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.id_recycle_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.valmedex_work_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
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
