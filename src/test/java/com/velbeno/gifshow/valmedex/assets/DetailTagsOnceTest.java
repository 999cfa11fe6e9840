/*
 * Checks that a clip draft's detail page shows one non-empty tag list in its info panel. It signs
 * in as the first stored user, opens the assets tab, taps the fourth attached row and builds the
 * detail activity from the captured intent. The choreographer stays paused during the test, so
 * frames run only when waitFor advances the main looper. The first tag list shown anywhere in the
 * window anchors the panel that is then counted.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A clip draft's Details from the assets tab list the work's tags once: the prompt's own tags list
 * is the only one in the info panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTagsOnceTest {
    private BackendServer backend;
    private String channel;

    /**
     * The channel is saved before the backend starts so teardown can restore it. The first stored
     * user gets a session-<id> token, which is copied into the current user.
     */
    @Before
    public void signInAsTheFirstCreator() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        Store.User me = backend.store.users.values().iterator().next();
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Activities are destroyed before the backend shuts down, and the user id and token are reset
     * to empty strings.
     */
    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theClipDraftsDetailsListItsTagsOnce() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        // the creator's fourth work, newest first, is the draft clip
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView list = pager == null || ((ViewGroup) pager).getChildCount() == 0 ? null
                    : find(((ViewGroup) pager).getChildAt(0), R.id.id_recycle_view);
            // Waits for at least four attached rows and takes the item root of child index 3.
            return list == null || list.getChildCount() < 4 ? null
                    : list.getChildAt(3).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        cell.performClick();
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // Robolectric does not launch the started activity, so it is built here from the recorded
        // intent.
        ValmeDexSingleFragmentActivity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, opened).setup().get();
        View info = waitFor(() -> {
            List<View> shown = shownTagLists(detail.getWindow().getDecorView());
            return shown.isEmpty() ? null : shown.get(0);
        });
        // the info panel that holds the shown tags
        while (info.getId() != R.id.valmedex_assets_info_scroll_content) {
            // Climbs to the nearest ancestor with the info scroll content id, so the count below
            // covers only that panel.
            info = (View) info.getParent();
        }

        // A second visible, non-empty tag list in the same panel would make this count 2.
        assertEquals(1, shownTagLists(info).size());
    }

    /**
     * Gathers every view with the work tags id depth first, provided its own visibility is VISIBLE
     * and its adapter has at least one item. Ancestor visibility is not checked.
     */
    private static List<View> shownTagLists(View view) {
        List<View> found = new ArrayList<>();
        if (view.getId() == R.id.valmedex_work_tags && view.getVisibility() == View.VISIBLE
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shownTagLists(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * Returns the first view with the id in depth-first order, starting with the view itself, or
     * null.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, int id) {
        if (view.getId() == id) {
            return (V) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each of up to 400 retries advances the looper 16 ms and sleeps 20 ms, and a value still null
     * fails the assertion.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; i < 400 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }
}
