/*
 * Runs the app end to end under Robolectric against a local backend. It signs in as the first
 * stored user, opens the assets tab, taps the second row and builds the detail activity from the
 * captured intent. It then taps the fold text and presses back, checking the label after each
 * step. The choreographer stays paused from setup to teardown, so frames run only when waitFor or
 * idle advance the main looper clock.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A work's Details from the assets tab unfold on a tap of their fold text and stay unfolded (the
 * panel's expanded flag is its own, not the component's rebind flag); back folds them and the page
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailInfoUnfoldCoreTest {
    private BackendServer backend;
    private String channel;

    /**
     * The channel is read before the backend starts so teardown can restore it. The first user in
     * the store's iteration order gets a session-<id> token, which is copied into the current
     * user.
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
     * Activities are destroyed while the backend still runs, and the current user's id and token
     * are reset to empty strings.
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
    public void theDetailsUnfoldAndBackFoldsThem() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        // Polls until the pager's first page holds a list with at least two attached rows, then
        // takes the item root inside index 1, counted among attached child views.
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView list = pager == null || ((ViewGroup) pager).getChildCount() == 0 ? null
                    : find(((ViewGroup) pager).getChildAt(0), R.id.id_recycle_view);
            return list == null || list.getChildCount() < 2 ? null
                    : list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        cell.performClick();
        // Robolectric records the start request but launches nothing, so the detail activity is
        // built here from the recorded intent.
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        ValmeDexSingleFragmentActivity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, opened).setup().get();
        TextView fold = waitFor(() -> shownFoldText(detail.getWindow().getDecorView()));
        fold.performClick();
        // With frames paused, 40 steps of 16 ms give the click about 640 ms of looper time to
        // animate and relayout.
        idle(40);
        assertEquals(detail.getString(R.string.foldable_info_m_unfold_text), fold.getText().toString());

        // Back must be handled by the page rather than finish it, and the same TextView is read
        // again for its new label.
        detail.onBackPressed();
        idle(40);
        assertFalse(detail.isFinishing());
        assertEquals(detail.getString(R.string.collapse_m_unfold_text), fold.getText().toString());
    }

    /** The fold text of the panel a user sees: on the screen, in a panel that is not faded out. */
    private static TextView shownFoldText(View view) {
        // A candidate must be laid out with a nonzero width, and its screen x must lie in [0, root
        // width), which drops pager pages placed off screen.
        if (view.getId() == R.id.valmedex_info_unfold_text && view.isShown() && view.getWidth() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            boolean faded = false;
            // Any View ancestor with zero alpha marks the panel as faded, even if each view
            // reports itself shown.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                faded |= v.getAlpha() == 0f;
            }
            return at[0] >= 0 && at[0] < view.getRootView().getWidth() && !faded ? (TextView) view : null;
        }
        // Otherwise the walk goes depth first and returns the first match, or null for a leaf or
        // an empty group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownFoldText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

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

    private static void idle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }

    /**
     * Checks once before idling. Each of up to 400 retries advances the looper 16 ms and sleeps 20
     * ms, so a miss fails the assertion after about 8 s.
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
