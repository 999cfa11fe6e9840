/*
 * Runs the app against a local BackendServer, signed in as the owner of a stored work that has
 * task info. Each test opens the home page, taps the Assets tab and clicks that work's cell, then
 * builds the detail activity from the intent the home page started. The first test finds the
 * prompt that carries a ViewSpan, draws it, and sends a down/up pair to the span's centre. The
 * second clicks the content item that lies on screen. Both expect the next started activity to be
 * the single watch page, with the task's first input url as cover_url. The helpers search the view
 * tree depth-first, and waitFor polls the main looper until a supplier returns non-null.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.insets.ViewSpan;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.detail.watchpage.ValmeDexSingleWatchActivity;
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
 * The single watch page from the start: a creation made from an input picture shows, in its detail
 * feed's prompt, a chip of that picture (its task's json_prompt names the input); a tap on the chip
 * opens the single watch page on the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFromPromptChipTest {
    private BackendServer backend;
    /**
     * The channel as it was before the test, so teardown can put it back with setChannel.
     */
    private String channel;
    /**
     * The stored work the tests open; setup chooses it because its taskInfo holds the "inputs"
     * array that inputPicture reads.
     */
    private Store.Work made;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // findFirst().get() throws NoSuchElementException when no stored work has task info, so
        // setup fails before any page opens.
        made = backend.store.works.values().stream().filter(work -> work.taskInfo != null).findFirst().get();
        Store.User me = backend.store.users.get(made.userId);
        // The same token is stored on the backend user and handed to QCurrentUser, so the app's
        // requests carry the token the store holds for that user.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // Teardown undoes setup in reverse: it closes the pages, unpauses the choreographer,
        // clears the signed-in user, restores the channel and stops the backend last.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aTapOnThePromptsPictureChipOpensTheSingleWatchOnThatPicture() throws Exception {
        ValmeDexSingleFragmentActivity detail = openDetail(cellOf(made));
        View root = detail.getWindow().getDecorView();
        // the work's prompt, its input picture drawn as a chip before the words
        TextView prompt = waitFor(() -> promptWithChip(root));
        // promptWithChip returns a prompt only when it holds at least one ViewSpan, so index 0
        // always exists here.
        ViewSpan chip = ((Spanned) prompt.getText()).getSpans(0, prompt.getText().length(), ViewSpan.class)[0];
        assertTrue(prompt.getText().toString().contains(made.prompt));
        // The chip's drawnBounds are read only after this draw onto an offscreen bitmap the size
        // of the prompt.
        prompt.draw(new Canvas(Bitmap.createBitmap(prompt.getWidth(), prompt.getHeight(), Bitmap.Config.ARGB_8888)));
        // a finger's touch where the chip was drawn, dispatched through the window's view tree
        int[] promptAt = new int[2];
        prompt.getLocationInWindow(promptAt);
        // drawnBounds are relative to the prompt, so the prompt's window position is added. For
        // example, a prompt at (40, 900) with a chip centred at (30, 20) is touched at (70, 920),
        // in the decor view's coordinates.
        float x = promptAt[0] + chip.drawnBounds.centerX();
        float y = promptAt[1] + chip.drawnBounds.centerY();
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 50 ms later with no meta state, which
        // makes a tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent watch = shadowOf(detail).getNextStartedActivity();
        assertEquals(ValmeDexSingleWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(inputPicture(), watch.getStringExtra("cover_url"));
        // The watch page is built from the captured intent to check that the cover url really
        // shows as an image.
        ValmeDexSingleWatchActivity page = Robolectric.buildActivity(ValmeDexSingleWatchActivity.class, watch).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.valmedex_single_watch_image).getVisibility());
    }

    @Test
    public void aTapOnTheInputPictureUnderThePromptOpensTheSingleWatchOnIt() throws Exception {
        ValmeDexSingleFragmentActivity detail = openDetail(cellOf(made));
        waitFor(() -> shownOnScreen(detail.getWindow().getDecorView(), R.id.valmedex_content_item)).performClick();
        Intent watch = shadowOf(detail).getNextStartedActivity();
        assertEquals(ValmeDexSingleWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(inputPicture(), watch.getStringExtra("cover_url"));
    }

    private String inputPicture() {
        // Reads taskInfo.inputs[0].url and throws if the array is empty or the field is missing.
        return made.taskInfo.getAsJsonArray("inputs").get(0).getAsJsonObject().get("url").getAsString();
    }

    /** The shown view ID whose left edge lies on the screen (not on a pager's other page), or null. */
    private static View shownOnScreen(View view, int id) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Pager pages next to the shown one are laid out off screen, so a match must have its left
        // edge in [0, root width). Children are searched in order, and the first match wins.
        if (view.getId() == id && view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownOnScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The cell (1 first) of the work in the Creations list: the creator's works, newest first. */
    private int cellOf(Store.Work work) {
        // Collects the creator's works and sorts them newest first. For createTime values 300, 100
        // and 200, the order is 300, 200, 100, so the work at 100 is in cell 3.
        List<Store.Work> mine = new ArrayList<>();
        for (Store.Work each : backend.store.works.values()) {
            if (each.userId == work.userId) {
                mine.add(each);
            }
        }
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return mine.indexOf(work) + 1;
    }

    private ValmeDexSingleFragmentActivity openDetail(int cellNumber) throws Exception {
        // The waited-for supplier returns null until the pager exists and its list holds at least
        // cellNumber children. Child cellNumber - 1 is then the cell.
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView list = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return list == null || list.getChildCount() < cellNumber ? null
                    : list.getChildAt(cellNumber - 1).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        cell.performClick();
        // The click starts the detail activity on the home page; its intent is captured and built
        // as a separate Robolectric activity.
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        ValmeDexSingleFragmentActivity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, opened).setup().get();
        // Half a second of looper time lets the detail feed bind before the tests search it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return detail;
    }

    /** The shown prompt whose text holds a view span (a chip), or null; a faded-out panel's is not seen. */
    private static TextView promptWithChip(View view) {
        // An alpha of 0 hides the whole subtree, so a faded-out panel's prompt is not found.
        if (view.getAlpha() == 0) {
            return null;
        }
        // Only a shown, laid-out prompt (width above 0) with spanned text is checked for a
        // ViewSpan.
        if (view.getId() == R.id.valmedex_work_item_prompt && view.isShown() && view.getWidth() > 0
                && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            if (text.getSpans(0, text.length(), ViewSpan.class).length > 0) {
                return (TextView) view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = promptWithChip(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView firstList(View view) {
        // Matches by both type and id, so other RecyclerViews under the pager page are skipped.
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
     * Tries up to 400 rounds. Each round advances looper time by 16 ms and sleeps 20 ms of real
     * time, so replies from the backend thread can arrive. A value still null after that fails at
     * assertNotNull.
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
