package com.velbeno.gifshow.valmedex.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.bramevio.ValmeDexPageJumper;
import androidx.fragment.app.Fragment;
import backend.Store;
import com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage;
import com.velbeno.gifshow.valmedex.picker.identity.IdentityPage;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import krn.memory.KrnLaunchModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexImageEditFragment;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexWorkEditActivity;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPage;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.picker.ValmeDexPickerPage;
import com.velbeno.gifshow.valmedex.picker.album.AlbumPickerPage;
import app.animation5.OmniPickEvents;
import app.valmedex.omni.OmniEditViewModel;
import valmedex.tabs.ValmeDexTabComponent;
import org.robolectric.RuntimeEnvironment;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishActivity;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateActivity;
import com.velbeno.gifshow.valmedex.generate.ValmeDexGenerateFinishActivity;
import com.velbeno.gifshow.valmedex.generate.ValmeDexGenerateFinishFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valmedex.imageedit.ImageEditViewModel;
import valmedex.model.ValmeDexTaskInput;
import valmedex.picker.ValmeDexPickerLauncher;
import valmedex.template.ValmeDexTemplateViewModel;

@RunWith(RobolectricTestRunner.class)
public class CreatePagesTest {

    private Activity caller;
    /** The pages a test opened, closed after it so no answer that comes late lays them out again. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedInCaller() {
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void closePages() {
        for (ActivityController<?> page : opened) {
            page.pause().stop().destroy();
        }
        opened.clear();
    }

    private Intent started(Class<?> expected) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ValmeDexWorkItem work(long id) {
        ValmeDexWorkItem item = new ValmeDexWorkItem();
        item.setWorkId(id);
        return item;
    }

    @Test
    public void publishPageTakesTheCreativeAndWorkFromItsLink() {
        ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, caller, "9", work(9), "c5", null, 16, null);

        ValmeDexPublishActivity page = Robolectric.buildActivity(ValmeDexPublishActivity.class,
                started(ValmeDexPublishActivity.class)).setup().get();

        ValmeDexPublishViewModel model = (ValmeDexPublishViewModel)
                ((FenmeRexFragment) page.fragment).getPage().model();
        assertEquals("c5", model.creativeId);
    }

    @Test
    public void workEditShowsTheModeTitleAndAFinishedRedrawOpensTheResultPage() {
        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, caller, work(3),
                ValmeDexImageEditType.ErasePaint, true, null, null, 16, null);

        ValmeDexWorkEditActivity page = Robolectric.buildActivity(ValmeDexWorkEditActivity.class,
                started(ValmeDexWorkEditActivity.class)).setup().get();

        ValmeDexImageEditFragment fragment = (ValmeDexImageEditFragment) page.fragment;
        ImageEditViewModel model = (ImageEditViewModel) fragment.getPage().model();
        assertEquals(page.getString(2131831482), model.getMainEditState().getTitle().getValue());
        assertEquals(3L, model.getErasePaintState().task.getWorkId());
        assertTrue(model.getErasePaintState().fromHistory);

        // the generation of the edit finished: its work id opens the result page
        model.getPartialRedrawState().getOnWorkIdChanged().invoke(77L);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexGenerateFinishActivity.class.getName(), result.getComponent().getClassName());
        // closed after the test: its header polls task 77's status every 10 s until the page goes
        ActivityController<ValmeDexGenerateFinishActivity> finishController = Robolectric.buildActivity(ValmeDexGenerateFinishActivity.class, result).setup();
        opened.add(finishController);
        ValmeDexGenerateFinishActivity finish = finishController.get();
        ValmeDexGenerateFinishFragment.FinishPage finishPage = (ValmeDexGenerateFinishFragment.FinishPage)
                ((ValmeDexGenerateFinishFragment) finish.fragment).getPage();
        assertEquals(77L, finishPage.taskId);
        assertEquals(ValmeDexCreatePageTaskType.Img2Img.getValue(), finishPage.taskType);
    }

    @Test
    public void createPageShowsTheRnFragmentForAPlainTask() {
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId("ValmeDexCreate");
        builder.setComponentName("main");
        builder.putString("task_type", "2");
        ValmeDexCreateRnActivity.Companion.start(caller, builder.build());

        ValmeDexCreateRnActivity page = Robolectric.buildActivity(ValmeDexCreateRnActivity.class,
                started(ValmeDexCreateRnActivity.class)).setup().get();

        assertSame(page.getRnFragment(), page.getActiveFragment());
        assertTrue(page.getRnFragment().isAdded());
        assertEquals(R.id.create_rn_continer, page.getRnFragment().getId());
    }

    private ValmeDexCreateRnActivity openOmni() {
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId("ValmeDexCreate");
        builder.setComponentName("main");
        builder.putString("task_type", "omni_image");
        ValmeDexCreateRnActivity.Companion.start(caller, builder.build());
        ActivityController<ValmeDexCreateRnActivity> page = Robolectric.buildActivity(ValmeDexCreateRnActivity.class,
                started(ValmeDexCreateRnActivity.class)).setup();
        opened.add(page);
        return page.get();
    }

    @Test
    public void omniTaskShowsTheOmniPageOverTheRnFragment() {
        ValmeDexCreateRnActivity page = openOmni();

        assertSame(page.getOmniFragment(), page.getActiveFragment());
        assertTrue(page.getOmniFragment().getPage() instanceof ValmeDexOmniPage);
        assertTrue(page.getRnFragment().isAdded());
    }

    @Test
    public void omniAddFromLibraryPicksAHistoryWorkIntoTheTask() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            Store.Work newest = run.backend.store.works.values().stream().filter(work -> "image".equals(work.contentType))
                    .findFirst().get();
            Store.User creator = run.signIn(run.backend.store.users.get(newest.userId));
            // the omni picture task's picker takes pictures: the creator's newest picture heads the list
            for (Store.Work work : run.backend.store.works.values()) {
                if (work.userId == creator.id && "image".equals(work.contentType) && work.createTime > newest.createTime) {
                    newest = work;
                }
            }
            ValmeDexCreateRnActivity page = openOmni();
            ValmeDexSinglePageActivity picker = openPicker(page);
            ValmeDexPickerPage pickerPage = (ValmeDexPickerPage) ((FenmeRexFragment) picker.fragment).getPage();
            ValmeDexTabComponent.TabState tabs = (ValmeDexTabComponent.TabState) pickerPage.model().pageManager.getUiData();
            assertEquals(3, tabs.items.size());
            assertEquals("UPLOADS", tabs.items.get(0).extras.get("tab_name"));
            shadowOf(Looper.getMainLooper()).idle();
            AlbumPickerPage album = (AlbumPickerPage) pickerPage.getMAlbumPageFragment().getPage();
            assertTrue(album.albumFragment.isAdded());

            // a character picked in the Characters tab's second list shows picked in its first,
            // whose row holds another copy of it; a second tap takes it out again
            IdentityPage identity = (IdentityPage) pickerPage.getMIdentityPageFragment().getPage();
            Fragment first = (Fragment) identity.mainTab$delegate.getValue();
            Fragment second = (Fragment) identity.favoredTab$delegate.getValue();
            CreateRun.settle(60, () -> second.getView() != null && second.getView().findViewById(R.id.select_hot_area) != null
                    && first.getView().findViewById(R.id.select_hot_area) != null);
            second.getView().findViewById(R.id.select_hot_area).performClick();
            assertSame(picker.getDrawable(R.drawable.pick_item_background).getConstantState(),
                    first.getView().findViewById(R.id.view_select_indicator).getBackground().getConstantState());
            second.getView().findViewById(R.id.select_hot_area).performClick();

            // the History tab's works list holds the creator's works from the stand-in, newest first;
            // the first cell's pick circle picks it, and the pick confirmed comes back as an input of
            // the omni task
            ValmeDexRalraToPage history = (ValmeDexRalraToPage) pickerPage.getMHistoryPageFragment().getPage();
            Fragment works = (Fragment) history.workFragmentFactory.getValue();
            CreateRun.settle(60, () -> works.getView() != null && works.getView().findViewById(R.id.select_hot_area) != null);
            works.getView().findViewById(R.id.select_hot_area).performClick();
            // the confirm button reads the title the omni page hands the picker
            assertEquals(picker.getString(2131826138), ((TextView) picker.findViewById(R.id.valmedex_btn_confirm)).getText().toString());
            List<ValmeDexTaskInput> inputs = confirm(page, picker);
            assertEquals(1, inputs.size());
            assertEquals(Long.valueOf(newest.id), inputs.get(0).getFromWorkId());

            // a tap on its tile keeps it (the tile asks for its preview); the corner badge removes it
            OmniEditViewModel omni = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel();
            page.findViewById(R.id.valmedex_preview_container).performClick();
            CreateRun.settle(60, () -> page.findViewById(R.id.valmedex_omni_asset_show) != null);
            page.findViewById(R.id.valmedex_omni_asset_show).performClick();
            assertEquals(1, omni.taskInfo.getInputs().size());
            page.findViewById(R.id.valmedex_omni_asset_delete).performClick();
            assertEquals(0, omni.taskInfo.getInputs().size());
        } finally {
            closePages();
            run.stop();
        }
    }

    @Test
    public void omniAddFromLibraryPicksACharacterIntoTheTask() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            Store.User creator = run.signIn(run.backend.store.users.values().iterator().next());
            Store.Asset element = run.backend.store.assetsOf(creator, true, false).get(0);
            ValmeDexCreateRnActivity page = openOmni();
            ValmeDexSinglePageActivity picker = openPicker(page);
            // the Characters tab lists the creator's element; picked and confirmed, it comes back
            // as an element input of the omni task
            Fragment characters = ((ValmeDexPickerPage) ((FenmeRexFragment) picker.fragment).getPage()).getMIdentityPageFragment();
            CreateRun.settle(60, () -> elementCell(characters, element) != null);
            elementCell(characters, element).findViewById(R.id.select_hot_area).performClick();
            List<ValmeDexTaskInput> inputs = confirm(page, picker);
            assertEquals(1, inputs.size());
            assertEquals(String.valueOf(element.id), inputs.get(0).getFromElementId());
        } finally {
            closePages();
            run.stop();
        }
    }

    /**
     * The cell of the Characters tab's Elements list that shows the element, null until the list shows it (the
     * tab's own layout is the cells' too: its empty pick area is found while the list is still loading).
     */
    private static View elementCell(Fragment characters, Store.Asset element) {
        IdentityPage identity = (IdentityPage) ((FenmeRexFragment) characters).getPage();
        View list = identity == null ? null : ((Fragment) identity.mainTab$delegate.getValue()).getView();
        TextView name = list == null ? null : CreateRun.shownText(list, element.name);
        return name == null ? null : (View) name.getParent();
    }

    /** The omni page's add-from-library entry: the asset picker page it starts (the device's media readable). */
    private ValmeDexSinglePageActivity openPicker(ValmeDexCreateRnActivity page) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        OmniPickEvents panel = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel().footerViewModel;
        // as at the app's start: an earlier test that started the picker and ended within the launcher's
        // 500 ms left its static flag set (its reset went with that test's looper), and a start is ignored
        ValmeDexPickerLauncher.launching = false;
        panel.showCandidates(Collections.emptyList(), true);
        panel.pick(0);
        CreateRun.settle(40, () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexSinglePageActivity.class.getName(), intent.getComponent().getClassName());
        // the launcher takes the next start 500 ms on (its flag is static: the next test's start too)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityController<ValmeDexSinglePageActivity> pickerController = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup();
        opened.add(pickerController);
        return pickerController.get();
    }

    /** The picker's confirm, its result handed back to the omni page: the omni task's inputs. */
    private static List<ValmeDexTaskInput> confirm(ValmeDexCreateRnActivity page, ValmeDexSinglePageActivity picker) throws InterruptedException {
        picker.findViewById(R.id.valmedex_btn_confirm).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(page).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        OmniEditViewModel omni = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel();
        CreateRun.settle(40, () -> omni.taskInfo.getInputs() != null && !omni.taskInfo.getInputs().isEmpty());
        return omni.taskInfo.getInputs();
    }
}
