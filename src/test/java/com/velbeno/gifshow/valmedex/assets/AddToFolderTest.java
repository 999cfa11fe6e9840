/*
 * Drives the Creations tab and the folder sheet of the home activity against a local backend whose
 * in-memory store the tests both seed and read back. Setup signs in the first feed author with a
 * session token, gives them one folder named Trips, and pauses the Choreographer; teardown undoes
 * each of these and shuts the server down. Each test clicks through real views, then polls with
 * waitFor until the UI or the store reaches the expected state. The named and firstList helpers
 * search the view tree recursively for the views to act on.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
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
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The Creations tab's select bar: Add to folder opens the folder sheet, and a folder's row takes the selection; the sheet's New folder. */
@RunWith(RobolectricTestRunner.class)
public class AddToFolderTest {
    /**
     * Started anew for each test; its store is what the assertions read after the UI has acted.
     */
    private BackendServer backend;
    private String channel;
    /**
     * The signed-in user's only seeded folder; tests check its workIds and pin fields after acting
     * through the UI.
     */
    private Store.Folder folder;

    @Before
    public void signInWithAFolder() throws Exception {
        // Saved before pointApp is called so that teardown can put the channel back with
        // setChannel.
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // The signed-in user is whoever wrote the first item of an unfiltered feed, so the store
        // must already hold at least one work.
        Store.User me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
        me.token = "session-" + me.id;
        // The same token is stored on the server's user and handed to the app's current user, so
        // the app's requests carry a session the backend knows.
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        folder = new Store.Folder();
        folder.id = backend.store.nextId();
        folder.userId = me.id;
        folder.name = "Trips";
        // The folder is put straight into the store, so Trips can only appear in the sheet by
        // being loaded from the server.
        backend.store.folders.put(folder.id, folder);
        // With the Choreographer paused, frames are driven only by advancing the looper clock,
        // which waitFor does in 16 ms steps.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // Teardown runs in roughly the reverse order of setup: activities go first while the
        // backend is still up, then the user and channel are reset, and the server stops last.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void addToFolderMovesTheSelectedWorksIntoTheFolderPicked() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        // Waits for the pager's first page to hold a list with at least two asset cells, because
        // the test selects cells 0 and 1.
        RecyclerView list = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView found = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return found == null || found.getChildCount() < 2
                    || found.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root) == null ? null : found;
        });
        // The long press enters selecting with cell 0 checked; idling the looper lets the select
        // bar appear before the tap adds cell 1.
        list.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root).performClick();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.valmedex_multi_edit_add_tofolder).performClick();
        // the folder sheet opens and lists the caller's folder; a tap on its row moves both works into it
        View row = waitFor(() -> named(root, "Trips"));
        ((View) row.getParent()).performClick();
        // The test polls the store rather than the UI: the move is done once the server has
        // recorded both ids.
        waitFor(() -> folder.workIds.size() == 2 ? true : null);
        // The set check rules out the same work being added twice, which the size check alone
        // would miss.
        assertEquals(2, new HashSet<>(folder.workIds).size());
    }

    @Test
    public void theFolderPagesDeleteTakesTheSelectedWorkOutOfTheFolderOnly() throws Exception {
        // Seeds the folder with the first two of the user's works in the map's iteration order, so
        // the folder page opens with two cells.
        for (Store.Work work : backend.store.works.values()) {
            if (work.userId == folder.userId && folder.workIds.size() < 2) {
                folder.workIds.add(work.id);
            }
        }
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View folders = waitFor(() -> activity.findViewById(R.id.valmedex_view_assets_fold));
        folders.performClick();
        View row = waitFor(() -> named(activity.getWindow().getDecorView(), "Trips"));
        ((View) row.getParent()).performClick();
        // The folder row starts a single-page activity. Robolectric only records that start, so
        // the page is built from the captured intent.
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        ValmeDexSinglePageActivity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, opened).setup().get();
        RecyclerView list = waitFor(() -> {
            RecyclerView found = firstList(page.getWindow().getDecorView());
            return found == null || found.getChildCount() < 2
                    || found.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root) == null ? null : found;
        });
        list.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        // the count bar takes the folded title's place while selecting (it stayed hidden: no count, no Cancel)
        TextView count = root.findViewById(R.id.valmedex_assets_selected_count);
        waitFor(() -> count.isShown() ? true : null);
        assertEquals("1个", count.getText().toString());
        root.findViewById(R.id.valmedex_multi_edit_delete).performClick();
        // The second click hits the confirm dialog's OK, which sends the delete.
        root.findViewById(R.id.positive).performClick();
        // the work leaves the folder (it was sent back into it) and stays in the assets
        HashSet<Long> both = new HashSet<>(folder.workIds);
        waitFor(() -> folder.workIds.size() == 1 ? true : null);
        assertTrue(backend.store.works.keySet().containsAll(both));
        // the count bar follows the emptied selection (it kept "1个" with nothing selected)
        waitFor(() -> "0个".contentEquals(count.getText()) ? true : null);
    }

    @Test
    public void aNewFoldersNameStopsAtTwentyCharactersAndTheSheetClosesOnTheAnswer() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View folders = waitFor(() -> activity.findViewById(R.id.valmedex_view_assets_fold));
        folders.performClick();
        View newFolder = waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.valmedex_folder_add_text));
        newFolder.performClick();
        Dialog sheet = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.valmedex_edit_fold_name) != null ? ShadowDialog.getLatestDialog() : null);
        TextView name = sheet.findViewById(R.id.valmedex_edit_fold_name);
        // A 30-character name is set in one call; the field's length cap keeps only its first 20
        // characters.
        name.setText("Lighthouses of the north coast");
        // the field keeps 20 characters and counts them (the name took any length, uncounted)
        assertEquals("Lighthouses of the n", name.getText().toString());
        assertEquals("20/20", ((TextView) sheet.findViewById(R.id.tv_text_count)).getText().toString());
        sheet.findViewById(R.id.valmedex_btn_ok).performClick();
        // The server must hold the cut name, not the typed one.
        waitFor(() -> backend.store.folders.values().stream().anyMatch(f -> f.name.equals("Lighthouses of the n")) ? true : null);
        // waitFor needs a non-null value to stop, so "sheet closed" is written as null while the
        // sheet still shows.
        waitFor(() -> sheet.isShowing() ? null : true);
    }

    @Test
    public void theFolderSheetsTitleCountsTheFoldersOfItsFirstPage() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        waitFor(() -> activity.<View>findViewById(R.id.valmedex_view_assets_fold)).performClick();
        // Waiting for Trips ensures the first page of folders has loaded before the title is read.
        waitFor(() -> named(activity.getWindow().getDecorView(), "Trips"));
        // the first page's count reaches the title (it was set only from a load-more page)
        TextView title = activity.getWindow().getDecorView().findViewById(R.id.valmedex_folder_list_title);
        // The user owns one folder, so the title should end with a count of 1 in full-width
        // brackets.
        waitFor(() -> title.getText().toString().endsWith("（1）") ? true : null);
    }

    @Test
    public void aPinnedFoldersLongPressOffersUnpinAndItUnpinsTheFolder() throws Exception {
        // Set on the store before the sheet loads, so the row arrives already pinned.
        folder.pin = true;
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View folders = waitFor(() -> activity.findViewById(R.id.valmedex_view_assets_fold));
        folders.performClick();
        View row = waitFor(() -> named(activity.getWindow().getDecorView(), "Trips"));
        ((View) row.getParent()).performLongClick();
        // the handler unpins a pinned folder: the row's menu says so (it said "Pin to top")
        MenuItem pin = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1);
        assertEquals("Unpin", pin.getTitle().toString());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(pin);
        // The store's flag turning false shows that the request reached the server.
        waitFor(() -> folder.pin ? null : true);
    }

    @Test
    public void aFoldersDeleteConfirmedTakesItOffTheServerAndTheSheet() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        waitFor(() -> activity.<View>findViewById(R.id.valmedex_view_assets_fold)).performClick();
        View row = waitFor(() -> named(activity.getWindow().getDecorView(), "Trips"));
        ((View) row.getParent()).performLongClick();
        // Item 2 of the same row menu is the delete entry.
        MenuItem delete = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(2);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(delete);
        activity.getWindow().getDecorView().findViewById(R.id.positive).performClick();
        // the server deletes the folder and the sheet's list drops its row
        waitFor(() -> backend.store.folders.containsKey(folder.id) || named(activity.getWindow().getDecorView(), "Trips") != null ? null : true);
    }

    /**
     * Depth-first search for a shown folder card name equal to name. isShown skips hidden copies,
     * and the first match in child order wins.
     */
    private static View named(View view, String name) {
        if (view.getId() == R.id.valmedex_folder_card_name && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition doubles as the type check, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView carrying the shared list id; lists with other
     * ids are passed over.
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
     * Polls the supplier until it returns non-null, for up to 400 rounds of 16 ms looper time plus
     * a 20 ms real sleep, about 8 seconds of wall clock. The real sleep lets time pass for work
     * that does not run on the main looper. If the value never comes, the assertion fails the
     * test.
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
