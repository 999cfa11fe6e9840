/*
 * Robolectric tests of the omni create page's asset picker, from the device album through to
 * upload. Each test starts a CreateRun and signs in a store user. It puts pictures on the device
 * through DeviceMedia, grants the media read permissions, and opens the create page for
 * omni_image. Picking the footer panel's entry 0 yields the picker intent, from which the test
 * builds a ValmeDexSinglePageActivity. The tests wait with CreateRun.settle on explicit
 * conditions. Every opened controller goes into a list that the finally block tears down before
 * the run stops, so a failed assertion still destroys each activity.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.animation5.OmniPickEvents;
import app.valmedex.picker.ValmeDexPickerResult;
import app.valmedex.picker.ValmeDexPickerResultItem;
import app.valmedex.omni.OmniEditViewModel;
import backend.Store;

import com.kwai.kling.R;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.picker.ValmeDexPickerPage;
import com.velbeno.gifshow.valmedex.picker.album.AlbumPickerPage;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import valmedex.model.ValmeDexTaskInput;
import valmedex.picker.ValmeDexPickerLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickUploadTest {

    /** As at the app's start: the launcher's static flag, left set by an earlier test that started the picker
     * and ended within its 500 ms (the reset went with that test's looper), would drop this test's start. */
    @Before
    public void clearThePickerLaunchFlag() {
        // The flag is static, so it outlives the test that set it. Clearing it before each test
        // lets this test's picker start go through.
        ValmeDexPickerLauncher.launching = false;
    }

    @Test
    public void picturesPickedFromTheAlbumAreUploadedAndBecomeTheOmniTasksInputs() throws Exception {
        // The run owns the backend whose store the test reads and checks. It is stopped only after
        // every opened controller is destroyed.
        CreateRun run = CreateRun.start();
        List<ActivityController<?>> opened = new ArrayList<>();
        try {
            // The store's first user is signed in and kept, because each upload must later carry
            // this user's id.
            Store.User creator = run.signIn(run.backend.store.users.values().iterator().next());
            DeviceMedia.install();
            // The third argument orders the album: beach has the larger value, so under
            // newest-first it sits at position 0 and forest at position 1.
            DeviceMedia.addPicture("beach.jpg", android.graphics.Color.BLUE, 1_700_000_300L);
            DeviceMedia.addPicture("forest.jpg", android.graphics.Color.GREEN, 1_700_000_200L);
            // The read permissions are granted on the application before the picker activity is
            // built.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            ActivityController<ValmeDexCreateRnActivity> pageController = CreateRun.openCreatePage("omni_image");
            opened.add(pageController);
            ValmeDexCreateRnActivity page = pageController.get();

            // the omni page's add-from-library opens the asset picker
            OmniEditViewModel omni = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel();
            OmniPickEvents panel = omni.footerViewModel;
            // An empty candidate list is shown and entry 0 is picked; the comment above identifies
            // that entry as add-from-library.
            panel.showCandidates(Collections.emptyList(), true);
            panel.pick(0);
            // Running the main looper's posted work makes sure the picker intent has been started
            // before it is read from the page's shadow.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(page).getNextStartedActivity();
            // Robolectric records started activities but does not launch them, so the picker is
            // built by hand from the recorded intent.
            ActivityController<ValmeDexSinglePageActivity> pickerController =
                    Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup();
            opened.add(pickerController);
            ValmeDexSinglePageActivity picker = pickerController.get();
            // The picker's fragment is cast to reach its page, the ValmeDexPickerPage that holds
            // the album tab.
            ValmeDexPickerPage pickerPage = (ValmeDexPickerPage) ((FenmeRexFragment) picker.fragment).getPage();

            // the Album tab lists the device's pictures, newest first; a tap on each picks it
            AlbumPickerPage album = (AlbumPickerPage) pickerPage.getMAlbumPageFragment().getPage();
            // Waits, with a limit of 60, until the album list has one laid-out child per device
            // picture (here 2). The view holder lookups below need these cells bound.
            CreateRun.settle(60, () -> album.albumFragment.getView() != null
                    && album.albumFragment.getView().findViewById(R.id.album_view_list) != null
                    && ((RecyclerView) album.albumFragment.getView().findViewById(R.id.album_view_list)).getChildCount() == 2);
            RecyclerView cells = album.albumFragment.getView().findViewById(R.id.album_view_list);
            // under the picker's own tabs and close button the album shows no title bar (Close, Recent): the picker asks for none
            assertEquals(0, ((View) album.albumFragment.getView().findViewById(R.id.left_btn).getParent()).getHeight());
            // a picker tab's title stands in its middle: the download menu's right icon, in the same layout, takes no room there
            View history = ((TabLayout) picker.findViewById(R.id.valmedex_viewpage_tablayout)).getTabAt(1).getCustomView();
            View title = history.findViewById(R.id.tv_title);
            // The title counts as centred when left plus half its width lies within 1 px of half
            // the tab's width; a 200 px tab needs a title centre between 99 and 101.
            assertEquals(history.getWidth() / 2f, title.getLeft() + title.getWidth() / 2f, 1f);
            // Taps at positions 0 and then 1 pick beach first and forest second.
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            cells.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Confirm starts the picker's preparation of the picks. The result intent is read only
            // once the picker is finishing.
            picker.findViewById(R.id.valmedex_btn_confirm).performClick();
            // the picker makes the picked pictures ready (compressed) before it hands them back
            CreateRun.settle(100, picker::isFinishing);
            assertTrue(picker.isFinishing());
            // The result holds a ValmeDexPickerResult under selected_result. Each item's local
            // file is read into memory so it can be compared byte for byte with the uploads.
            Intent picked = shadowOf(picker).getResultIntent();
            List<byte[]> files = new ArrayList<>();
            for (ValmeDexPickerResultItem item : ((ValmeDexPickerResult) picked.getSerializableExtra("selected_result")).getData()) {
                files.add(Files.readAllBytes(new File(item.getLocalFilePath()).toPath()));
            }
            assertEquals(2, files.size());
            // Hands the picked result back to the page, matched to its request by the intent the
            // page started, as if the picker had returned.
            shadowOf(page).receiveResult(intent, Activity.RESULT_OK, picked);

            // each picture is sent through the upload SDK to the stand-in, byte for byte, and comes
            // back as an input at the url the stand-in serves it from
            CreateRun.settle(300, () -> omni.taskInfo.getInputs() != null && omni.taskInfo.getInputs().size() == 2
                    && omni.taskInfo.getInputs().stream().allMatch(input -> input.getUrl().startsWith("https://")));
            List<ValmeDexTaskInput> inputs = omni.taskInfo.getInputs();
            assertEquals(2, inputs.size());
            // Holds the indexes into files whose bytes match an upload. Both indexes must appear,
            // so uploading one file twice would fail the check below.
            Set<Integer> sent = new HashSet<>();
            for (ValmeDexTaskInput input : inputs) {
                Store.Upload upload = null;
                for (Store.Upload each : run.backend.store.uploads.values()) {
                    // A match needs a non-empty token and a url that starts with the base url,
                    // upload/files/, the token and a dot. The dot stops a token from matching a
                    // longer token that begins with it.
                    if (!each.fileToken.isEmpty() && input.getUrl().startsWith(run.backend.baseUrl() + "upload/files/" + each.fileToken + ".")) {
                        upload = each;
                    }
                }
                // Every upload must belong to the signed-in creator.
                assertEquals(creator.id, upload.userId);
                for (int i = 0; i < files.size(); i++) {
                    if (Arrays.equals(files.get(i), upload.bytes)) {
                        sent.add(i);
                    }
                }
            }
            // Indexes 0 and 1 must both be matched, so each picked file arrived unchanged.
            assertEquals(new HashSet<>(Arrays.asList(0, 1)), sent);
        } finally {
            for (ActivityController<?> controller : opened) {
                // Runs even when an assertion fails, destroying every opened activity before the
                // run stops.
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    /**
     * Ten pictures are listed. One work added as the History tab's pick plus nine album taps fill
     * the picker's ten. The tenth cell is then masked and refused, and taking one pick out unmasks
     * it.
     */
    @Test
    public void theAlbumInThePickerClosesAtThePickersLimitCountingItsOtherTabs() throws Exception {
        CreateRun run = CreateRun.start();
        List<ActivityController<?>> opened = new ArrayList<>();
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            DeviceMedia.install();
            for (int i = 0; i < 10; i++) {
                // Each picture gets its own colour and a third argument of 1_700_000_000 + i, so
                // p9 has the largest value and p0 the smallest.
                DeviceMedia.addPicture("p" + i + ".jpg", android.graphics.Color.rgb(20 * i, 100, 200), 1_700_000_000L + i);
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            ActivityController<ValmeDexCreateRnActivity> pageController = CreateRun.openCreatePage("omni_image");
            opened.add(pageController);
            ValmeDexCreateRnActivity page = pageController.get();
            OmniPickEvents panel = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel().footerViewModel;
            panel.showCandidates(Collections.emptyList(), true);
            panel.pick(0);
            shadowOf(Looper.getMainLooper()).idle();
            ActivityController<ValmeDexSinglePageActivity> pickerController =
                    Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            opened.add(pickerController);
            ValmeDexPickerPage pickerPage = (ValmeDexPickerPage) ((FenmeRexFragment) pickerController.get().fragment).getPage();
            AlbumPickerPage album = (AlbumPickerPage) pickerPage.getMAlbumPageFragment().getPage();
            // Waits until all ten cells are laid out, so positions 0 to 9 each have a view holder.
            CreateRun.settle(60, () -> album.albumFragment.getView() != null
                    && album.albumFragment.getView().findViewById(R.id.album_view_list) != null
                    && ((RecyclerView) album.albumFragment.getView().findViewById(R.id.album_view_list)).getChildCount() == 10);
            RecyclerView cells = album.albumFragment.getView().findViewById(R.id.album_view_list);

            // an image work picked on the History tab, then nine pictures: the picker's ten (an image task takes ten)
            ValmeDexWorkItem work = new ValmeDexWorkItem();
            work.setWorkId(1);
            work.setContentType("image");
            // The work goes straight into the album's pickedItemManager, so the limit counts it
            // alongside the album's own picks.
            album.pickedItemManager.addAsset(work);
            // Nine taps at positions 0 to 8 plus the work make 10 items.
            for (int i = 0; i < 9; i++) {
                cells.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
            // Runs the selection and mask updates before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10, album.pickedItemManager.getItems().size());

            // the last picture is dimmed, and a tap on it is refused with the picker's tip
            View last = cells.findViewHolderForAdapterPosition(9).itemView;
            // With 10 picked, the still-unpicked cell at position 9 shows its unable_select_mask.
            assertEquals(View.VISIBLE, last.findViewById(R.id.unable_select_mask).getVisibility());
            last.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The refused tap leaves the count at 10.
            assertEquals(10, album.pickedItemManager.getItems().size());
            // The refusal text is read from the toast_text view inside the toast's custom view.
            assertEquals("This can't be added here", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(R.id.toast_text)).getText().toString());

            // a picture taken out opens the album again
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, last.findViewById(R.id.unable_select_mask).getVisibility());
        } finally {
            for (ActivityController<?> controller : opened) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    /**
     * Runs with Robolectric's native graphics, so the bitmaps the picker prepares are actually
     * drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePickerStillClosesWhenAPicturePickedBeforeTheLastCannotBeMadeReady() throws Exception {
        CreateRun run = CreateRun.start();
        List<ActivityController<?>> opened = new ArrayList<>();
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            DeviceMedia.install();
            // The returned path is kept so the file can be deleted later. gone has the larger
            // third argument, so it lists at position 0.
            String gone = DeviceMedia.addPicture("gone.jpg", android.graphics.Color.RED, 1_700_000_300L);
            DeviceMedia.addPicture("kept.jpg", android.graphics.Color.GREEN, 1_700_000_200L);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            ActivityController<ValmeDexCreateRnActivity> pageController = CreateRun.openCreatePage("omni_image");
            opened.add(pageController);
            OmniPickEvents panel = ((ValmeDexOmniPageViewModel) pageController.get().getOmniFragment().getPage().model()).getTaskModel().footerViewModel;
            panel.showCandidates(Collections.emptyList(), true);
            panel.pick(0);
            shadowOf(Looper.getMainLooper()).idle();
            ActivityController<ValmeDexSinglePageActivity> pickerController =
                    Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(pageController.get()).getNextStartedActivity()).setup();
            opened.add(pickerController);
            ValmeDexSinglePageActivity picker = pickerController.get();
            AlbumPickerPage album = (AlbumPickerPage) ((ValmeDexPickerPage) ((FenmeRexFragment) picker.fragment).getPage()).getMAlbumPageFragment().getPage();
            CreateRun.settle(60, () -> album.albumFragment.getView() != null
                    && album.albumFragment.getView().findViewById(R.id.album_view_list) != null
                    && ((RecyclerView) album.albumFragment.getView().findViewById(R.id.album_view_list)).getChildCount() == 2);
            RecyclerView cells = album.albumFragment.getView().findViewById(R.id.album_view_list);
            // Going by that order, gone is picked first and kept second.
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            cells.findViewHolderForAdapterPosition(1).itemView.performClick();

            // the first picked picture is removed from the device before the pick is confirmed
            assertTrue(new File(gone).delete());
            picker.findViewById(R.id.valmedex_btn_confirm).performClick();
            CreateRun.settle(100, picker::isFinishing);
            assertTrue(picker.isFinishing());
            // Only the item count is checked: both picks are still in the result even though one
            // file was gone.
            assertEquals(2, ((ValmeDexPickerResult) shadowOf(picker).getResultIntent()
                    .getSerializableExtra("selected_result")).getData().size());
        } finally {
            for (ActivityController<?> controller : opened) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
