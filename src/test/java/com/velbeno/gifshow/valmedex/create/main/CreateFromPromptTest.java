package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import airesponse.OmniItemData;
import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonParser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;
import com.velbeno.gifshow.valmedex.view.ValmeDexOmniImageGroup;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The create page as a signed-in user runs it: the folded edit bar opens the input panel, generate
 * without a prompt is refused, a typed prompt and the generate button submit a picture task to the
 * backend stand-in, and the page's list shows the task and follows it until the stand-in has made
 * its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFromPromptTest {
    private CreateRun run;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        run = CreateRun.start();
        backend = run.backend;
    }

    /** The create page, closed after the test so no answer that comes late lays it out again. */
    private ActivityController<ValmeDexCreateRnActivity> opened;

    @After
    public void stopBackend() throws Exception {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        run.stop();
    }

    private static void settle(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Store.Task taskOf(Store.User user) {
        for (Store.Task task : backend.store.tasks.values()) {
            if (task.userId == user.id) {
                return task;
            }
        }
        return null;
    }

    /** Opens the create page for the task type, as the create entries do, once it has the task's options. */
    private ValmeDexOmniPageViewModel openPage(String taskType) throws InterruptedException {
        opened = CreateRun.openCreatePage(taskType);
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) opened.get().getOmniFragment().getPage().model();
        settle(400, () -> model.getTaskModel().requestStates != null && model.getTaskModel().requestStates.values().stream()
                .anyMatch(state -> state.getStatus() == KLOmniRequestState.Status.SUCCESS));
        return model;
    }

    /** Types the prompt as the keyboard does and taps Generate (again, while the options for the new prompt load) until the backend has a new task of the user's. */
    private void submit(ValmeDexCreateRnActivity page, Store.User user, String text) throws InterruptedException {
        long before = backend.store.tasks.values().stream().filter(task -> task.userId == user.id).count();
        BooleanSupplier sent = () -> backend.store.tasks.values().stream().filter(task -> task.userId == user.id).count() > before;
        ((EditText) page.findViewById(R.id.valmedex_omni_input_editor)).getText().append(text);
        for (int i = 0; i < 10 && !sent.getAsBoolean(); i++) {
            settle(20, () -> false);
            page.findViewById(R.id.omni_input_image_upload).performClick();
            settle(40, sent);
        }
    }

    @Test
    public void aPromptTypedAndGeneratedBecomesATaskThePageFollowsUntilItsPictureIsMade() throws Exception {
        Store.User mia = run.signIn(backend.store.addUser("Mia Chen"));

        // the create entry opens the page for a picture task
        ValmeDexOmniPageViewModel model = openPage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();

        // the folded bar asks for a prompt; its open button brings up the input panel
        assertEquals("Describe what you want to create",
                ((TextView) page.findViewById(R.id.valmedex_preview_title)).getText().toString());
        page.findViewById(R.id.valmedex_preview_container).performClick();
        settle(20, () -> false);
        View generate = page.findViewById(R.id.omni_input_image_upload);
        assertTrue(generate.isShown());
        EditText prompt = page.findViewById(R.id.valmedex_omni_input_editor);
        assertTrue(prompt.isShown());

        // generate with no prompt: refused with a word to the user, nothing is sent (a tap before the page has
        // the input's options asks for them, and to try again in a moment)
        for (int i = 0; i < 3; i++) {
            settle(20, () -> false);
            settle(200, () -> model.getTaskModel().pendingRequest == null || model.getTaskModel().pendingRequest.getFirst().isDisposed());
            generate.performClick();
        }
        settle(20, () -> false);
        assertNull(taskOf(mia));
        assertEquals("Enter a prompt first", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString());

        submit(page, mia, "a lighthouse at dusk");

        // the backend has the picture task with the typed prompt
        Store.Task task = taskOf(mia);
        assertNotNull(task);
        assertEquals("omni_image", task.type);
        assertTrue(task.taskInfo.toString().contains("\"a lighthouse at dusk\""));
        // a finger reaches the button: it is on once the task has its price (a credit a picture; its answer may come after the task is stored)
        settle(80, generate::isClickable);
        assertTrue(generate.isClickable());
        assertEquals("1", ((TextView) page.findViewById(R.id.omni_input_hint_text)).getText().toString());

        // the page's list reloads with the task (running, or made already where the poll came first) and polls it
        // until the stand-in has made its picture
        BooleanSupplier taskRow = () -> model.getRecycleViewModel().getDataList().stream()
                .anyMatch(row -> row.getTask() != null && row.getTask().getId() == task.id);
        settle(300, taskRow);
        assertTrue(taskRow.getAsBoolean());
        settle(400, () -> !task.workIds.isEmpty() && model.getRecycleViewModel().getDataList().stream()
                .anyMatch(row -> row.getTask() != null && row.getTask().getId() == task.id && row.getWorkList() != null
                        && !row.getWorkList().isEmpty() && row.getWorkList().get(0).getWorkId() == task.workIds.get(0)));
        assertEquals(1, task.workIds.size());
        assertEquals("a lighthouse at dusk", backend.store.works.get(task.workIds.get(0)).title);
        OmniItemData row = model.getRecycleViewModel().getDataList().stream()
                .filter(item -> item.getTask() != null && item.getTask().getId() == task.id).findFirst().get();
        assertEquals(task.workIds.get(0).longValue(), row.getWorkList().get(0).getWorkId());
        assertFalse(row.getTask().isRunning());
        // the row shows the task's prompt over its picture (the list's guide row, where shown, reads its own)
        View list = page.findViewById(R.id.id_recycle_view);
        CreateRun.waitFor(() -> CreateRun.shownText(list, "a lighthouse at dusk") != null);
        assertEquals(R.id.tv_prompt, CreateRun.shownText(list, "a lighthouse at dusk").getId());
    }

    @Test
    public void aSecondSubmitListsTheFirstTaskOnce() throws Exception {
        Store.User mia = run.signIn(backend.store.addUser("Mia Chen"));
        ValmeDexOmniPageViewModel model = openPage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();
        page.findViewById(R.id.valmedex_preview_container).performClick();
        submit(page, mia, "a red kite");
        Store.Task first = taskOf(mia);
        settle(80, () -> model.getRecycleViewModel().getDataList().stream().anyMatch(row -> row.getTask() != null && row.getTask().getId() == first.id));

        // the reload after the second submit lists the first task once (it listed it twice: the refresh took the last
        // load's last task again, as a load-more does)
        submit(page, mia, "a blue boat");
        settle(80, () -> model.getRecycleViewModel().getDataList().stream().filter(row -> row.getTask() != null).count() > 1);
        settle(10, () -> false);
        assertEquals(1, model.getRecycleViewModel().getDataList().stream().filter(row -> row.getTask() != null && row.getTask().getId() == first.id).count());
    }

    @Test
    public void aQueuedPictureTaskShowsItsRowAtTheRatioItAskedFor() throws Exception {
        Store.User mia = run.signIn(backend.store.addUser("Mia Chen"));
        Store.Task task = new Store.Task();
        task.id = backend.store.nextId();
        task.userId = mia.id;
        task.type = "omni_image";
        task.taskInfo = JsonParser.parseString("{\"type\":\"omni_image\",\"arguments\":[{\"name\":\"prompt\","
                + "\"value\":\"a kite\"},{\"name\":\"aspect_ratio\",\"value\":\"16:9\"},{\"name\":\"imageCount\",\"value\":\"2\"}]}").getAsJsonObject();
        task.status = 5;
        task.createTime = System.currentTimeMillis();
        backend.store.tasks.put(task.id, task);

        opened = CreateRun.openCreatePage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        CreateRun.waitFor(() -> model.getRecycleViewModel().getDataList().stream()
                .anyMatch(row -> row.getTask() != null && row.getTask().getId() == task.id));
        settle(10, () -> false);

        // the queued row's placeholder takes the task's 16:9, not a square
        ValmeDexOmniImageGroup group = page.findViewById(R.id.valmedex_omni_image_group);
        assertTrue(group.isRunning());
        assertEquals(16f / 9f, group.getAspectRatio(), 0.01f);
        // one placeholder a picture, side by side in the row, the running animation over them
        // (it stood as a third box above them, and the pair ran past the row's edge)
        assertEquals(2, group.getChildCount());
        assertTrue(group.getRight() <= ((View) group.getParent()).getWidth() - ((View) group.getParent()).getPaddingRight());
        // (looked up in the group's row: the list's other rows have a running animation of that id too)
        assertEquals(group.getParent(), ((View) group.getParent().getParent()).findViewById(R.id.kiv_running_placeholder).getParent());
    }

    @Test
    public void theVideoEntranceOpensThePageForAClipTaskUnderItsGuideClip() throws Exception {
        run.signIn(backend.store.addUser("Mia Chen"));
        ValmeDexOmniPageViewModel model = openPage("omni_video");
        ValmeDexCreateRnActivity page = opened.get();

        // the list's guide row shows its clip's card, sized from the clip's ratio, under its header
        BooleanSupplier cardShown = () -> {
            View card = page.findViewById(R.id.valmedex_video_container);
            return card != null && card.isShown() && card.getHeight() > 0;
        };
        settle(200, cardShown);
        assertTrue(cardShown.getAsBoolean());
        assertTrue(((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);

        // the page's task is a clip task, and its input panel says so
        assertEquals("omni_video", model.getTaskModel().taskInfo.getType());
        page.findViewById(R.id.valmedex_preview_container).performClick();
        settle(20, () -> false);
        assertEquals("Video · Omni", ((TextView) page.findViewById(R.id.valmedex_omni_input_selected_title)).getText().toString());
    }
}
