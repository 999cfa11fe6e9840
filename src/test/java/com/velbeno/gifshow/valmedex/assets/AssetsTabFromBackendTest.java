package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonParser;
import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import app.valmedex.assets2.RalviRiaOfMaterialPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorPageFeedFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateActivity;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AssetsTabFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        Store.User me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aTapOnACreationOpensItsDetailFeed() throws Exception {
        ValmeDexSingleFragmentActivity detail = openDetail(1);
        assertNotNull(detail.findViewById(R.id.valmedex_viewpage2));
    }

    @Test
    public void aFirstPageAnsweredAfterTheNewerOneLeavesTheDetailListAsTheTabShowsIt() throws Exception {
        // the tab's first load and the refresh its resume asks once a work was made are both out; the first load's
        // page, answered last, replaced the detail's list but not the tab's, so a tap on a cell found no page to open
        RalviRiaOfMaterialPageViewModel model = new RalviRiaOfMaterialPageViewModel();
        ValmeDexRecycleViewModel.RecycleViewItem first = new ValmeDexRecycleViewModel.RecycleViewItem("", model.getItemListModel().nextLoadVersion());
        model.accept(first);
        model.accept(new ValmeDexRecycleViewModel.RecycleViewItem("", model.getItemListModel().nextLoadVersion()));
        waitFor(() -> model.pageIndex.get() == 2 ? true : null);
        model.getPagedListModel().onRefreshResult(Collections.emptyList(), first);
        List<?> cells = model.getItemListModel().getDataList();
        assertTrue(model.getPagedListModel().getDataList().contains(cells.get(cells.size() - 1)));
    }

    @Test
    public void theDetailsSidePanelListsTheCreationsOnce() throws Exception {
        long myId = Long.parseLong(QCurrentUser.me().getId());
        for (int i = 0; i < 20; i++) { // a second page of works
            backend.store.addWork(myId, "image", "work " + i, 64, 64);
        }
        long mine = backend.store.works.values().stream().filter(work -> work.userId == myId).count();
        ValmeDexSingleFragmentActivity detail = openDetail(1);
        RecyclerView thumbs = firstList(detail.getWindow().getDecorView());
        // the second page comes from the server; a second copy of a page would come after it
        waitFor(() -> thumbs.getAdapter().getItemCount() >= mine ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, thumbs.getVisibility());
        assertEquals(mine, thumbs.getAdapter().getItemCount());
    }

    @Test
    public void theCreationsGridShowsEachWorkAndDeletesTheSelectedOnes() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        long myId = Long.parseLong(QCurrentUser.me().getId());
        List<Store.Work> mine = backend.store.works.values().stream().filter(work -> work.userId == myId)
                .sorted(Comparator.comparingLong((Store.Work work) -> work.createTime).reversed()).collect(Collectors.toList());
        RecyclerView list = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView found = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return found == null || found.getChildCount() < mine.size()
                    || found.getChildAt(mine.size() - 1).findViewById(R.id.valmedex_asset_ui_item_root) == null ? null : found;
        });
        // each cell shows its work: a clip its length; no title or hint, so only their block folds
        for (int i = 0; i < mine.size(); i++) {
            View cell = list.getChildAt(i).findViewById(R.id.valmedex_asset_ui_item_root);
            assertNotNull("cell " + i + " of " + mine.size() + " in " + list.getChildCount(), cell);
            assertEquals(View.VISIBLE, cell.getVisibility());
            assertEquals(View.GONE, cell.findViewById(R.id.valmedex_asset_ui_item_text).getVisibility());
            TextView duration = cell.findViewById(R.id.valmedex_asset_item_duration);
            assertEquals("video".equals(mine.get(i).contentType) ? "5s" : "", duration.getText().toString());
            assertEquals(View.GONE, cell.findViewById(R.id.valmedex_asset_item_selected_view).getVisibility());
        }
        // a long press starts selecting: the pressed cell is checked, the others can be
        list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < mine.size(); i++) {
            View check = list.getChildAt(i).findViewById(R.id.valmedex_asset_item_selected_view);
            assertEquals(View.VISIBLE, check.getVisibility());
            assertEquals(i == 1, check.isSelected());
        }
        // the pressed cell's dim lies over its picture, under its check mark (it covered the mark)
        ViewGroup pressed = list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root);
        View mask = pressed.findViewById(R.id.valmedex_asset_ui_item_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertTrue(pressed.indexOfChild(mask) < pressed.indexOfChild(pressed.findViewById(R.id.valmedex_asset_item_selected_view)));
        // back leaves selecting, and the page stays; a long press selects again
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.valmedex_asset_item_selected_view).getVisibility());
        assertTrue(!activity.isFinishing());
        list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a tap adds the third; the bar's Delete asks first, and its OK deletes both
        list.getChildAt(2).findViewById(R.id.valmedex_asset_ui_item_root).performClick();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.valmedex_multi_edit_delete).performClick();
        assertEquals("Delete the selected items?", ((TextView) root.findViewById(R.id.title)).getText().toString());
        root.findViewById(R.id.positive).performClick();
        waitFor(() -> backend.store.works.containsKey(mine.get(1).id) || backend.store.works.containsKey(mine.get(2).id) ? null : true);
        assertTrue(backend.store.works.containsKey(mine.get(0).id));
    }

    @Test
    public void theBatchDownloadCardShowsItsProgressAndItsClose() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView found = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return found == null || found.getChildCount() == 0 ? null : found.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        cell.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nothing selected: the bar's Download starts the batch at once, under its card
        cell.performClick();
        activity.getWindow().getDecorView().findViewById(R.id.valmedex_multi_edit_download).performClick();
        TextView close = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.valmedex_batch_downloading_close));
        // the card's close says what it does (it was a blank view over the text)
        assertEquals("Close", close.getText().toString());
        // the dialog's full-window root places the card at its gravity (the root was as high as the card)
        View card = (View) close.getParent();
        View content = (View) card.getParent().getParent();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2000);
        assertTrue(card.getTop() > 0);
    }

    @Test
    public void anUploadsCellOpensItsDetailWithItsActionBar() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        uploadsList(activity).getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root).performClick();
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        ValmeDexSingleFragmentActivity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, opened).setup().get();
        View root = detail.getWindow().getDecorView();
        // the upload in its card, and under it its action bar
        TextView action = (TextView) waitFor(() -> find(root, R.id.tv_text, "Generate video"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.valmedex_image_cover).getVisibility());
        // its white words show on its pill (the pill was near white, the words unreadable)
        int pill = ((GradientDrawable) ((View) action.getParent().getParent()).getBackground()).getColor().getDefaultColor();
        assertTrue(Color.luminance(action.getCurrentTextColor()) - Color.luminance(pill) > 0.5f);
        // the bar's last button, More (its icon only), opens the more panel: the upload's name in the
        // panel's info block and light on it (a column of every id had it outside, black on the page)
        action(root, "Elements").performClick();
        TextView name = waitFor(() -> shown(root, R.id.tv_name));
        assertEquals(shown(root, R.id.detail_panel_info), name.getParent().getParent());
        assertTrue(Color.luminance(name.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void aDraftsDetailShowsItsPromptAndActionsAndPublishesThroughTheTemplatePage() throws Exception {
        // the Creations list is newest first: the first creator's draft is its fourth cell
        ValmeDexSingleFragmentActivity detail = openDetail(4);
        View root = detail.getWindow().getDecorView();
        // the prompt the work was made from, in the work's info
        View item = waitFor(() -> find(root, R.id.valmedex_work_item_prompt, "draft 1"));
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // the creation actions the work's task allows, and the buttons
        ViewGroup creations = (ViewGroup) item.findViewById(R.id.ll_creation_action_container);
        assertEquals(View.VISIBLE, creations.getVisibility());
        assertNotNull(find(creations, R.id.tv_text, "Regenerate"));
        // the title bar's favourite marks the shown work as one of the caller's favourites
        Store.Work draft = backend.store.works.values().stream().filter(work -> work.title.equals("Draft 1")).findFirst().get();
        root.findViewById(R.id.valmedex_detail_page_collect).performClick();
        waitFor(() -> backend.store.favorites.contains(draft.userId + ":" + draft.id) ? true : null);
        action(item, "Share").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the share panel over the page, each of its rows once (the bind and the refresh trigger's
        // first value both build them)
        ViewGroup rows = root.findViewById(R.id.ll_assets_share_container);
        waitFor(() -> find(rows, R.id.tv_channel, "Copy"));
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_channel)).getText().toString());
        }
        assertEquals(new ArrayList<>(new LinkedHashSet<>(names)), names);
        // its preview: the draft's cover in a card of the cover's shape, once the preview's box is measured
        View preview = root.findViewById(R.id.fl_assets_share_display_content);
        View card = preview.findViewById(R.id.valmedex_assets_imagevideo_container);
        waitFor(() -> card.getLayoutParams().width > 0 ? true : null);
        assertEquals(draft.width / (float) draft.height, card.getLayoutParams().width / (float) card.getLayoutParams().height, 0.01f);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_template_display_img).getVisibility());
        // a draft may be published: through the template page
        action(item, "Publish").performClick();
        Intent template = shadowOf(detail).getNextStartedActivity();
        assertEquals(ValmeDexTemplateActivity.class.getName(), template.getComponent().getClassName());
    }

    @Test
    public void theTitleBarsMoreMenuDeletesTheShownWorkAfterTheDialogAsks() throws Exception {
        // the first cell: the first creator's newest work, a published one
        long myId = Long.parseLong(QCurrentUser.me().getId());
        Store.Work newest = backend.store.works.values().stream().filter(work -> work.userId == myId)
                .max(Comparator.comparingLong(work -> work.createTime)).get();
        ValmeDexSingleFragmentActivity detail = openDetail(1);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> find(root, R.id.valmedex_work_item_prompt, newest.prompt));

        root.findViewById(R.id.valmedex_detail_page_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(find(menu.getContentView(), R.id.valmedex_popup_item_name, "Report"));
        ((View) find(menu.getContentView(), R.id.valmedex_popup_item_name, "Delete").getParent()).performClick();
        // the dialog asks first; its OK sends the delete
        assertEquals("Delete this work?", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertTrue(backend.store.works.containsKey(newest.id));
        root.findViewById(R.id.positive).performClick();
        waitFor(() -> backend.store.works.containsKey(newest.id) ? null : true);
        assertTrue(backend.store.feed(null, null).stream().noneMatch(work -> work.id == newest.id));
    }

    @Test
    public void aFailedGenerationIsListedAndItsDetailSaysSo() throws Exception {
        // the caller's newest task failed (the generation stand-in made no work)
        Store.Task task = new Store.Task();
        task.id = backend.store.nextId();
        task.userId = Long.parseLong(QCurrentUser.me().getId());
        task.type = "omni_image";
        task.taskInfo = JsonParser.parseString("{\"arguments\":[{\"name\":\"prompt\",\"value\":\"a red kite\"}]}").getAsJsonObject();
        task.status = 50;
        task.createTime = System.currentTimeMillis();
        backend.store.tasks.put(task.id, task);
        // the first cell is its failed work: its detail says so
        ValmeDexSingleFragmentActivity detail = openDetail(1);
        View root = detail.getWindow().getDecorView();
        TextView failed = waitFor(() -> shown(root, R.id.valmedex_work_fail_tip_text));
        assertEquals("Generation failed", failed.getText().toString());
    }

    private ValmeDexSingleFragmentActivity openDetail(int cellNumber) throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        // the Creations page is the assets pager's first page: its first cell, once the works came
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView list = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return list == null || list.getChildCount() < cellNumber ? null
                    : list.getChildAt(cellNumber - 1).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        // a user taps once the page has settled (the tab's first page has reached the detail's lists)
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        cell.performClick();
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ValmeDexSingleFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DalriNorPageFeedFragment.class, opened.getSerializableExtra("fragment"));
        // the detail feed builds its page (the side panel and the paged works)
        ValmeDexSingleFragmentActivity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return detail;
    }

    @Test
    public void theUploadsTabsFirstCellOpensTheAlbumToUploadFrom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // the upload entry heads the first page (it waited for a refresh flag that nothing sets)
        uploadsList(activity).getChildAt(0).performClick();
        Intent opened = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AlbumGifshowActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theUploadsTabDeletesTheSelectedUploads() throws Exception {
        Store.User me = backend.store.users.get(Long.parseLong(QCurrentUser.me().getId()));
        List<Store.Asset> uploads = backend.store.assetsOf(me, false, false);
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View root = activity.getWindow().getDecorView();
        View tab = waitFor(() -> find(root, R.id.tv_title, "Uploads"));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // the Uploads page: its list is led by the upload entry (no asset cell); the Creations page beside it has a list
        // and a bar of the same ids, shown too, and the pager holds its pages in no fixed order
        ViewGroup pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
        View page = waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView found = firstList(pager.getChildAt(i));
                if (found != null && found.getChildCount() > uploads.size() && found.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root) == null
                        && found.getChildAt(uploads.size()).findViewById(R.id.valmedex_asset_ui_item_root) != null) {
                    return pager.getChildAt(i);
                }
            }
            return null;
        });
        RecyclerView list = firstList(page);
        list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(2).findViewById(R.id.valmedex_asset_ui_item_root).performClick();
        shown(page, R.id.valmedex_multi_edit_delete).performClick();
        root.findViewById(R.id.positive).performClick();
        // both uploads leave the store (the stand-in had no upload delete: "Delete failed")
        waitFor(() -> backend.store.assets.containsKey(uploads.get(0).id) || backend.store.assets.containsKey(uploads.get(1).id) ? null : true);
    }

    @Test
    public void whileSelectingAFingerOnTheCountBarLeavesTheTabAsItIs() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        selectFirstCell(activity);
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the count bar stands over the tab row while selecting: a finger on the Uploads tab's place
        // reached the tab row under it and switched to Uploads with the Creations selection open
        View uploads = find(decor, R.id.tv_title, "Uploads");
        int[] at = new int[2];
        uploads.getLocationInWindow(at);
        float x = at[0] + uploads.getWidth() / 2f;
        float y = at[1] + uploads.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, ((ValmeDexViewPager) activity.findViewById(R.id.valmedex_assets_tab_page_viewpage)).getCurrentItem());
    }

    @Test
    public void theCountBarsCancelLeavesSelecting() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        View cell = selectFirstCell(activity);
        View decor = activity.getWindow().getDecorView();
        // Cancel did nothing: the tab page's count bar model had no handler for its exit event
        ((View) shown(decor, R.id.valmedex_close_button)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, cell.findViewById(R.id.valmedex_asset_item_selected_view).getVisibility());
    }

    /** Opens the assets tab and waits for its Uploads page's list (the pager's second page) to show a cell. */
    private static RecyclerView uploadsList(ValmeDexHomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        return waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView list = pager == null || ((ViewGroup) pager).getChildCount() < 2 ? null : firstList(((ViewGroup) pager).getChildAt(1));
            return list == null || list.getChildCount() < 2 || list.getChildAt(1).findViewById(R.id.valmedex_asset_ui_item_root) == null ? null : list;
        });
    }

    /** The first shown view with the id, in layout order. */
    @SuppressWarnings("unchecked")
    /** Opens the assets tab and long-presses its first cell: the count bar shows. */
    private static View selectFirstCell(ValmeDexHomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        View cell = waitFor(() -> {
            View pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
            RecyclerView found = pager == null ? null : firstList(((ViewGroup) pager).getChildAt(0));
            return found == null || found.getChildCount() == 0 ? null : found.getChildAt(0).findViewById(R.id.valmedex_asset_ui_item_root);
        });
        cell.performLongClick();
        waitFor(() -> shown(activity.getWindow().getDecorView(), R.id.valmedex_assets_selected_count));
        return cell;
    }

    private static <T extends View> T shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The button of the work's action bar whose name is the given one. */
    private static View action(View item, String name) {
        View button = find(item.findViewById(R.id.ll_manipulation_container), R.id.tv_text, name);
        while (!(button.getParent() instanceof ViewGroup) || ((View) button.getParent()).getId() != R.id.ll_manipulation_container) {
            button = (View) button.getParent();
        }
        return button;
    }

    /** The first shown view with the id whose text is the given one, in layout order. */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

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
