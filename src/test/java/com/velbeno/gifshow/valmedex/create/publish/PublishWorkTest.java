package com.velbeno.gifshow.valmedex.create.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bramevio.ValmeDexPageJumper;
import backend.BackendServer;
import callbacks.ErrorObserver;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.detail.ValmeDexHomeDetailActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import json.JsonSerializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import statusbar.StatusBarUtils;

import valmedex.model.WorkHistoryItem;

/**
 * Publishing one's own draft as its page's share button opens the publish page: the draft's cover
 * shows, publish waits for an introduction, then sends the work to the backend stand-in and the
 * app goes home, where the author's "my" tab lists the work among the published ones.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkTest {
    private CreateRun run;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        run = CreateRun.start();
        backend = run.backend;
        // (the pages' FPS collectors ask for a frame every frame while they show: frames are run by
        // hand, as the start does)
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        run.stop();
        ShadowChoreographer.setPaused(false);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Fragment fragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof ValmeDexMyPublishedFragment ? fragment : fragment(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ValmeDexWorkItem draftItem(Store.Work draft) {
        return JsonSerializer.INSTANCE.fromJson("{\"workId\":" + draft.id + ",\"title\":\"" + draft.title
                + "\",\"contentType\":\"image\",\"publishStatus\":\"unpublished\",\"resource\":{\"resource\":\"" + draft.url
                + "\",\"width\":" + draft.width + ",\"height\":" + draft.height + "}}", ValmeDexWorkItem.class);
    }

    /** The publish page as a draft's share button opens it, for the draft as its page has it from the server. */
    private static ValmeDexPublishActivity openPublishPage(Store.Work draft) throws InterruptedException {
        ValmeDexWorkItem work = draftItem(draft);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, detail, String.valueOf(draft.id), work, null, null, 24, null);
        ValmeDexPublishActivity page = Robolectric.buildActivity(ValmeDexPublishActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CreateRun.settle(10, () -> false);
        return page;
    }

    private static ValmeDexPublishViewModel model(ValmeDexPublishActivity page) {
        return (ValmeDexPublishViewModel) ((FenmeRexFragment) page.fragment).getPage().model();
    }

    @Test
    public void aClipPickedFromTheAlbumIsPublishedInPlaceOfThePagesWork() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexPublishActivity page = openPublishPage(draft);
        ValmeDexPublishViewModel model = model(page);
        DeviceMedia.install();
        // the album's answer to the cover's change menu, "From the album"
        new ErrorObserver(model).onSelected(new String[] {DeviceMedia.addClip("pond.mp4", 6_000L, 1_700_000_000L)});
        CreateRun.waitFor(() -> model.skitWork != null);
        ((EditText) page.findViewById(R.id.input)).setText("Ripples on the pond");
        CreateRun.settle(5, () -> false);
        // another clip picked: Publish tapped while it uploads (a spinner over the cover) sends
        // nothing (it published the clip just replaced)
        new ErrorObserver(model).onSelected(new String[] {DeviceMedia.addClip("reeds.mp4", 9_000L, 1_700_000_060L)});
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals(ValmeDexPublishViewModel.PublishResult.Editing, model.publishResult.getValue());
        CreateRun.waitFor(() -> model.skitWork != null);
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.waitFor(() -> model.publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Success);

        // the clip the page showed is published, not the draft it was opened for
        assertFalse(draft.published);
        assertTrue(backend.store.works.values().stream().anyMatch(work -> work.published && work.url.equals(model.skitWork.getResourceUrl())));
    }

    @Test
    public void aClipWhoseNameHasAHashReachesThePublishPageWhole() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        DeviceMedia.install();
        String clip = DeviceMedia.addClip("pond #2.mp4", 6_000L, 1_700_000_000L);
        // a local clip handed to the publish page, as the published list's remake does
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, mine, null, null, null, clip, 14, null);
        ValmeDexPublishActivity page = Robolectric.buildActivity(ValmeDexPublishActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ValmeDexPublishViewModel model = model(page);
        CreateRun.waitFor(() -> model.skitWork != null);

        // the page shows and uploads the clip at its whole path (the link cut it at the "#")
        assertEquals(clip, model.getDescriptionState().getDescLiveData().getValue());
    }

    @Test
    public void anIntroductionPastTheCounterIsRefusedAndThePageStaysToTryAgain() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexPublishActivity page = openPublishPage(draft);

        ((EditText) page.findViewById(R.id.input)).setText("a".repeat(801));
        CreateRun.settle(5, () -> false);
        TextView counter = page.findViewById(R.id.input_count);
        assertEquals("801/800", counter.getText().toString());
        // the box keeps its 140dp and the text scrolls inside it, so the counter at its foot stays above the keyboard
        View box = (View) counter.getParent();
        assertTrue(counter.getBottom() <= box.getHeight());
        page.findViewById(R.id.tv_submit).performClick();
        ValmeDexPublishViewModel model = model(page);
        CreateRun.waitFor(() -> model.publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Fail);

        // the stand-in's refusal shows as the page's toast; the draft stays one and publish can be tapped again
        assertEquals(ValmeDexPublishViewModel.PublishResult.Fail, model.publishResult.getValue());
        assertEquals("The introduction can have at most 800 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(draft.published);
        assertTrue(model.getSubmitState().getEnabledLiveData().getValue());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aDraftPublishedWithAnIntroductionShowsAmongTheAuthorsPublishedWorks() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));

        // the draft as its page has it from the server, handed on by its share button
        ValmeDexPublishActivity page = openPublishPage(draft);
        assertTrue(page.findViewById(R.id.iv_image_container).isShown());
        // over its background, which fills the upload area
        int area = page.findViewById(R.id.rl_grand_container).getHeight();
        assertTrue(area > 0 && page.findViewById(R.id.iv_image_bg).getHeight() == area);
        // the preview's toggle names what its next tap does
        TextView toggle = page.findViewById(R.id.tv_expand);
        page.findViewById(R.id.ll_expand).performClick();
        assertEquals("Collapse", toggle.getText().toString());
        page.findViewById(R.id.ll_expand).performClick();
        assertEquals("Expand", toggle.getText().toString());

        // publish without an introduction does nothing
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.settle(10, () -> false);
        assertFalse(draft.published);

        String prompt = draft.prompt;
        ((EditText) page.findViewById(R.id.input)).setText("Harbour lights, first try");
        CreateRun.settle(5, () -> false);
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.waitFor(() -> draft.published);
        assertTrue(draft.published);
        // the introduction is the work's own; the prompt it was made from stays (its detail showed the introduction there)
        assertEquals("Harbour lights, first try", draft.introduction);
        assertEquals(prompt, draft.prompt);

        // the page has taken the answer as a success (it then sends the app home: to the link
        // valmedex://home?tab=explore, from its application context, which under a test suite is
        // the first test's); at home the author's tab lists the work with the published ones
        ValmeDexPublishViewModel model = model(page);
        CreateRun.waitFor(() -> model.publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Success);
        assertEquals(ValmeDexPublishViewModel.PublishResult.Success, model.publishResult.getValue());
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://home?tab=explore"))
                .setClass(RuntimeEnvironment.getApplication(), ValmeDexHomeActivity.class);
        ValmeDexHomeActivity homePage = Robolectric.buildActivity(ValmeDexHomeActivity.class, home).setup().get();
        CreateRun.settle(40, () -> false);
        homePage.findViewById(R.id.valmedex_home_click_area_me).performClick();
        CreateRun.settle(40, () -> false);
        ValmeDexMyPublishedFragment published = (ValmeDexMyPublishedFragment) fragment(homePage.getSupportFragmentManager());
        ValmeDexMyPublishedPageViewModel list = (ValmeDexMyPublishedPageViewModel) published.getPage().model();
        BooleanSupplier listed = () -> list.getRecycleModel().getDataList().stream()
                .anyMatch(item -> String.valueOf(draft.id).equals(item.getWorkId()));
        CreateRun.waitFor(listed);
        assertTrue(listed.getAsBoolean());
    }

    @Test
    public void aDraftPublishedAfterTheMeTabWasOpenedShowsThereWithoutAPull() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        CreateRun.settle(40, () -> false);
        home.findViewById(R.id.valmedex_home_click_area_me).performClick();
        CreateRun.settle(40, () -> false);
        ValmeDexMyPublishedPageViewModel list = (ValmeDexMyPublishedPageViewModel)
                ((ValmeDexMyPublishedFragment) fragment(home.getSupportFragmentManager())).getPage().model();

        ValmeDexPublishActivity page = openPublishPage(draft);
        ((EditText) page.findViewById(R.id.input)).setText("Harbour lights, first try");
        CreateRun.settle(5, () -> false);
        page.findViewById(R.id.tv_submit).performClick();
        // the publish posts WorkRef, on which the me tab's list loads again (it threw: the list had no init-load callback)
        BooleanSupplier listed = () -> list.getRecycleModel().getDataList().stream()
                .anyMatch(item -> String.valueOf(draft.id).equals(item.getWorkId()));
        CreateRun.waitFor(listed);
        assertTrue(listed.getAsBoolean());
    }

    @Test
    public void aDraftPublishedWhileTheFollowTabShowsGoesOnTopOfIt() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        home.findViewById(R.id.valmedex_click_area_explore).performClick();
        ValmeDexExploreFragment explore = home.getMainPresenter().exploreFragment;
        explore.viewPager.setCurrentItem(ValmeDexExploreFragment.PageType.FOLLOW.getValue());
        CreateRun.settle(40, () -> false);
        ValmeDexHomeListViewModel follow = (ValmeDexHomeListViewModel) ((ValmeDexHomeFeedFragment) explore.getTabs().get(0).getSecond()).getPage().model();

        ValmeDexPublishActivity page = openPublishPage(draft);
        ((EditText) page.findViewById(R.id.input)).setText("Harbour lights, first try");
        CreateRun.settle(5, () -> false);
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.waitFor(() -> model(page).publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Success);
        // the page's publish event turns explore to Follow, whose feed puts the work first (it listened for the event under another name)
        assertEquals(String.valueOf(draft.id), follow.getWorkListModel().getDataList().get(0).getWorkId());
    }

    @Test
    public void theTitleBarStartsBelowTheStatusBarThePageLiesUnder() throws Exception {
        ValmeDexPublishActivity page = openPublishPage(backend.store.works.values().iterator().next());
        int[] titleAt = new int[2];
        ((View) page.findViewById(R.id.publish_title).getParent()).getLocationInWindow(titleAt);
        assertEquals(StatusBarUtils.getStatusBarHeight(page), titleAt[1]);
    }

    @Test
    public void theBackKeyOnAPageHoldingAWorkShowsThePublishGuideFirst() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexPublishActivity page = openPublishPage(draft);

        page.onBackPressed();
        CreateRun.settle(5, () -> false);
        assertFalse(page.isFinishing());
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PublishGuideConfirmDialog));
    }

    @Test
    public void theCoversChangeMenuNamesEachOfItsSources() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexPublishActivity page = openPublishPage(draft);

        // the change button over the cover offers the user's creations and the album (both read
        // "Upload" before)
        page.findViewById(R.id.iv_change).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("From my creations", ((TextView) menu.getChildAt(0)).getText().toString());
        assertEquals("From the album", ((TextView) menu.getChildAt(1)).getText().toString());
    }

    @Test
    public void aClipFromTheDeviceIsUploadedAndPublishedIntoItsActivity() throws Exception {
        Store.User author = backend.store.users.values().iterator().next();
        run.signIn(author);
        Store.Activity activity = backend.store.activities.values().stream()
                .filter(open -> "CONTRIBUTING".equals(open.status)).findFirst().get();
        DeviceMedia.install();
        String clip = DeviceMedia.addClip("river.mp4", 6_000L, 1_700_000_000L);

        // the publish page as an activity's Join hands it a clip picked from the album
        Activity landing = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.publishWithActivity$default(ValmeDexPageJumper.INSTANCE, landing, null, null,
                null, clip, String.valueOf(activity.id), activity.title, 14, null);
        ValmeDexPublishActivity page = Robolectric.buildActivity(ValmeDexPublishActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        ValmeDexPublishViewModel model = model(page);
        // the clip is uploaded for the token the publish sends (it was only shown, and publish stayed off)
        CreateRun.waitFor(() -> model.skitWork != null);
        assertTrue(model.skitWork != null);
        ((EditText) page.findViewById(R.id.input)).setText("Leaves on the river path");
        CreateRun.settle(5, () -> false);
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.waitFor(() -> model.publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Success);
        assertEquals(ValmeDexPublishViewModel.PublishResult.Success, model.publishResult.getValue());

        Store.Work work = backend.store.works.get(activity.workIds.get(0));
        assertEquals(author.id, work.userId);
        assertTrue(work.published);
        assertEquals("Leaves on the river path", work.prompt);
        assertEquals(model.skitWork.getResourceUrl(), work.url);
    }

    @Test
    public void aDraftPublishedFromItsDetailPageIsMarkedPublishedOnThatPage() throws Exception {
        Store.Work draft = backend.store.works.values().stream().filter(work -> !work.published).findFirst().get();
        run.signIn(backend.store.users.get(draft.userId));
        ValmeDexWorkItem work = draftItem(draft);
        work.setStatus(ValmeDexStatus.COMPLETED.getValue());
        work.setAllowPublish(true);
        WorkHistoryItem item = new WorkHistoryItem();
        item.workList = new ArrayList<>(List.of(work));
        // the result page's cover opens the work's detail page; its title bar's Publish the publish page
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, caller, item, "generate_finish", null, null, false, 56, null);
        ValmeDexHomeDetailActivity detail = Robolectric.buildActivity(ValmeDexHomeDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        CreateRun.settle(10, () -> false);
        detail.findViewById(R.id.valmedex_title_btn_publish).performClick();
        ValmeDexPublishActivity page = Robolectric.buildActivity(ValmeDexPublishActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CreateRun.settle(10, () -> false);
        ((EditText) page.findViewById(R.id.input)).setText("Harbour at dusk");
        CreateRun.settle(5, () -> false);
        page.findViewById(R.id.tv_submit).performClick();
        CreateRun.waitFor(() -> model(page).publishResult.getValue() == ValmeDexPublishViewModel.PublishResult.Success);
        CreateRun.settle(5, () -> false);

        // the publish's WorkRef marks the work on the detail page: its Publish opens no second publish
        // (past the home page the publish opened)
        while (shadowOf(detail).getNextStartedActivity() != null) {
        }
        detail.findViewById(R.id.valmedex_title_btn_publish).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
