/*
 * Opens the assets tab's search page from the home activity against a local backend and checks it
 * by both behaviour and pixels. The search icon starts the page for a result, and Robolectric only
 * records that intent, so each test builds the single-page activity from it. One test searches a
 * keyword and counts the result cells. The other draws the invitation close view in native
 * graphics mode and checks that it paints only transparent or near-white pixels. Setup signs in
 * the first feed author and pauses the Choreographer; teardown reverses this and stops the server.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AssetsSearchTest {
    private BackendServer backend;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
        // The signed-in user is whoever wrote the first item of an unfiltered feed, so the seeded
        // store must hold at least one work.
        Store.User me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        // With the Choreographer paused, frames advance only as the looper clock is moved forward
        // by waitFor or idle calls.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // Activities are destroyed while the backend is still up, and the server is shut down
        // last.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        backend.shutdown();
    }

    @Test
    public void theTabsSearchListsTheCreationsThatHoldTheKeyword() throws Exception {
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        home.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View icon = waitFor(() -> home.findViewById(R.id.valmedex_icon_search));
        icon.performClick();
        // The icon starts the page for a result, so the intent is read from the for-result record.
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        // the search page builds (its layout number held neither its tab row nor its pager, and its
        // bar's number the home search box, without the bar's field)
        ValmeDexSinglePageActivity search = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, opened).setup().get();
        View root = search.getWindow().getDecorView();
        // Waits for the pager to contain a list before typing, so the query is entered on a fully
        // built page.
        waitFor(() -> firstList(root.findViewById(R.id.valmedex_assets_tab_page_viewpage)));
        // the invitation pop-up's card, in the same layout, does not show in the page's hint
        assertEquals(View.INVISIBLE, root.findViewById(R.id.valmedex_invite_content_view).getVisibility());
        EditText field = root.findViewById(R.id.valmedex_assets_search_edit);
        field.setText("HARBOUR");
        // The assertion below expects exactly one creation in the seeded store to match this
        // keyword.
        root.findViewById(R.id.valmedex_search_text_button).performClick();
        RecyclerView list = waitFor(() -> {
            RecyclerView found = firstList(root.findViewById(R.id.valmedex_assets_tab_page_viewpage));
            return found == null || found.getChildCount() == 0
                    || found.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root) == null ? null : found;
        });
        // Once results exist, the content panel shows and the hint is removed from the layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.valmedex_search_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.valmedex_search_hint).getVisibility());
        int cells = 0;
        // Counts only the children that hold an asset cell root, so any other rows in the list are
        // not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            cells += list.getChildAt(i).findViewById(R.id.valmedex_asset_ui_item_root) == null ? 0 : 1;
        }
        assertEquals(1, cells);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInvitationPopUpsCloseDrawsNothingOnThePagesLightHint() throws Exception {
        // the pop-up's close, in the page's layout, stood as a dark cross on a grey-edged square in the hint
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        home.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View icon = waitFor(() -> home.findViewById(R.id.valmedex_icon_search));
        icon.performClick();
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        View root = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, opened).setup().get().getWindow().getDecorView();
        // Waits until the close view has a width, because a bitmap of zero width cannot be
        // created.
        View close = waitFor(() -> root.findViewById(R.id.close).getWidth() > 0 ? root.findViewById(R.id.close) : null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.valmedex_search_hint).getVisibility());
        // Draws the close view alone into an ARGB bitmap of its own size.
        Bitmap drawn = Bitmap.createBitmap(close.getWidth(), close.getHeight(), Bitmap.Config.ARGB_8888);
        close.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                // Every pixel must be fully transparent or have each colour channel above 0xF0
                // (240), so any dark stroke or grey edge fails.
                assertTrue(Color.alpha(pixel) == 0 || Math.min(Color.red(pixel), Math.min(Color.green(pixel), Color.blue(pixel))) > 0xF0);
            }
        }
    }

    /**
     * Depth-first search for the first RecyclerView with the shared list id; when the pager is not
     * yet attached the lookup returns null and the waits keep polling.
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
     * Polls up to 400 rounds of 16 ms looper time plus a 20 ms real sleep, about 8 seconds, and
     * fails the test if the supplier never returns non-null.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; i < 400 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
            found = value.get();
        }
        assertTrue(found != null);
        return found;
    }
}
