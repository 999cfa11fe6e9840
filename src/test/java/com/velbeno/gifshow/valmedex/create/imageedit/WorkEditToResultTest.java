package com.velbeno.gifshow.valmedex.create.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bramevio.ValmeDexPageJumper;
import backend.BackendServer;
import backend.Store;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.generate.ValmeDexGenerateFinishActivity;
import com.velbeno.gifshow.valmedex.generate.ValmeDexGenerateFinishFragment;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageHeaderViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonSerializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Editing one's own picture as its page opens the editor: the extend editor sends the picture, the
 * ratio and a typed prompt to the backend stand-in as a new task, and the result page the editor
 * opens follows that task until the generation stand-in has made the new picture. The partial-redraw
 * editor loads the picture into its canvas, where a finger paints the area to redraw; Generate
 * uploads the mask and sends the picture, the mask's url and the prompt as a redraw task; the erase
 * editor does the same without a prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkEditToResultTest {
    private CreateRun run;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        run = CreateRun.start();
        backend = run.backend;
    }

    @After
    public void stopBackend() throws Exception {
        run.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // the 1080x2340 screen it lays out: the default one leaves the frame no room
    public void anExtendedPictureBecomesATaskWhoseResultPageShowsTheNewPicture() throws Exception {
        Store.Work picture = backend.store.works.values().stream().filter(work -> "image".equals(work.contentType)).findFirst().get();
        run.signIn(backend.store.users.get(picture.userId));

        // the picture as its page has it from the server
        ValmeDexWorkItem work = JsonSerializer.INSTANCE.fromJson("{\"workId\":" + picture.id + ",\"contentType\":\"image\",\"status\":99,"
                + "\"resource\":{\"resource\":\"" + picture.url + "\",\"width\":" + picture.width + ",\"height\":" + picture.height + "}}",
                ValmeDexWorkItem.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, detail, work, ValmeDexImageEditType.ExtendImage, false, null, null, 16, null);
        CreateRun.settle(10, () -> false);
        ValmeDexWorkEditActivity editor = Robolectric.buildActivity(ValmeDexWorkEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CreateRun.settle(10, () -> false);
        assertEquals("Expand", ((TextView) editor.findViewById(R.id.publish_title)).getText().toString());
        // a ratio wider (or taller) than the picture's: the picture is fitted into the new frame
        View decor = editor.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
        RecyclerView ratios = editor.findViewById(R.id.rv_ratio);
        int other = picture.width * 9 < picture.height * 16 ? 4 : 7;
        for (int ratio : new int[]{other, 0, other}) {
            ratios.findViewHolderForAdapterPosition(ratio).itemView.performClick();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2340);
            // back to Original (0), the picture fills its own frame again (it stayed as small as in the other)
            assertEquals(ratio == 0, editor.findViewById(R.id.kiv_image).getScaleX() > 0.99f);
        }

        // the prompt takes at most the 387 characters its counter counts to (it took 400: "400/387")
        ((EditText) editor.findViewById(R.id.tv_prompt_text)).setText("a".repeat(400));
        assertEquals("387/387", ((TextView) editor.findViewById(R.id.input_count)).getText().toString());
        ((EditText) editor.findViewById(R.id.tv_prompt_text)).setText("the harbour at night, wider");
        CreateRun.settle(5, () -> false);
        editor.findViewById(R.id.ll_button_submit).performClick();
        Intent[] started = new Intent[1];
        CreateRun.settle(200, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        // the stand-in has the extend task with the picture and the prompt
        Store.Task task = backend.store.tasks.values().iterator().next();
        assertEquals(ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue(), task.type);
        assertTrue(task.taskInfo.toString().contains("\"the harbour at night, wider\""));
        assertTrue(task.taskInfo.toString().contains(picture.url));
        // the space around the picture it asks for, none of it negative (the picture overflowed the frame)
        Matcher bounds = Pattern.compile("\"name\":\"extendRatio\",\"value\":\"([^\"]*)\"").matcher(task.taskInfo.toString());
        assertTrue(task.taskInfo.toString(), bounds.find());
        float space = 0;
        for (String side : bounds.group(1).split(",")) {
            assertTrue(bounds.group(1), Float.parseFloat(side) > -0.01f);
            space += Float.parseFloat(side);
        }
        assertTrue(bounds.group(1), space > 0.1f);

        // the editor opened the result page of that task, which shows the picture once it is made
        assertEquals(ValmeDexGenerateFinishActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getDataString().contains("taskId=" + task.id));
        ValmeDexGenerateFinishActivity result = Robolectric.buildActivity(ValmeDexGenerateFinishActivity.class, started[0]).setup().get();
        ValmeDexHomeListViewModel list = (ValmeDexHomeListViewModel) ((ValmeDexGenerateFinishFragment) result.fragment).getPage().model();
        ValmeDexResultPageHeaderViewModel header = list.getBizModel(ValmeDexResultPageHeaderViewModel.class);
        CreateRun.settle(100, () -> header.imageStateModel.isVisible());
        assertTrue(header.imageStateModel.isVisible());
        // the page's four pictures (its count bar starts at four), counted over the picture
        assertEquals(4, task.workIds.size());
        CreateRun.settle(20, () -> "4 pictures".contentEquals(((TextView) result.findViewById(R.id.valmedex_result_loading_status)).getText()));
        assertEquals("4 pictures", ((TextView) result.findViewById(R.id.valmedex_result_loading_status)).getText().toString());
        assertEquals("the harbour at night, wider", backend.store.works.get(task.workIds.get(0)).title);
        // made at the frame picked (16:9 or 9:16: it kept the picture's own size)
        Store.Work made = backend.store.works.get(task.workIds.get(0));
        assertEquals(other == 4 ? 16f / 9 : 9f / 16, (float) made.width / made.height, 0.05f);
    }

    @Test
    public void theCountBarPicksOneToFourPicturesAndTheTaskAsksForThatMany() throws Exception {
        Store.Work picture = backend.store.works.values().stream().filter(work -> "image".equals(work.contentType)).findFirst().get();
        run.signIn(backend.store.users.get(picture.userId));
        ValmeDexWorkItem work = JsonSerializer.INSTANCE.fromJson("{\"workId\":" + picture.id + ",\"contentType\":\"image\",\"status\":99,"
                + "\"resource\":{\"resource\":\"" + picture.url + "\",\"width\":" + picture.width + ",\"height\":" + picture.height + "}}",
                ValmeDexWorkItem.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, detail, work, ValmeDexImageEditType.ExtendImage, false, null, null, 16, null);
        CreateRun.settle(10, () -> false);
        ValmeDexWorkEditActivity editor = Robolectric.buildActivity(ValmeDexWorkEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CreateRun.settle(10, () -> false);

        // the bar stands at the page's four pictures, its top; moved to its second step it picks two
        SeekBar count = editor.findViewById(R.id.sb_count);
        assertEquals(3, count.getMax());
        assertEquals(3, count.getProgress());
        count.setProgress(1);
        assertEquals("2", ((TextView) editor.findViewById(R.id.tv_count)).getText().toString().substring(0, 1));
        // the cost row opens its detail over the page: the count picked and what it uses
        TextView costRow = editor.findViewById(R.id.tv_consume_detail);
        assertEquals("Cost details", costRow.getText().toString());
        costRow.performClick();
        View costs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("2张", ((TextView) costs.findViewById(R.id.tv_generate_count)).getText().toString());
        assertEquals("Uses credits", ((TextView) costs.findViewById(R.id.tv_consume_detail_item)).getText().toString());
        ((EditText) editor.findViewById(R.id.tv_prompt_text)).setText("wider");
        CreateRun.settle(5, () -> false);
        int points = backend.store.users.get(picture.userId).points;
        generate(editor);
        assertTrue(backend.store.tasks.values().iterator().next().taskInfo.toString().contains("{\"name\":\"imageCount\",\"value\":\"2\"}"));
        // the task takes the credits its Generate shows, two a picture (the stand-in took one a picture)
        assertEquals("4", ((TextView) editor.findViewById(R.id.tv_inspiration_cost)).getText().toString());
        assertEquals(points - 4, backend.store.users.get(picture.userId).points);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaintedAreaOfAPictureBecomesARedrawTaskWithItsUploadedMask() throws Exception {
        Store.Work picture = backend.store.works.values().stream().filter(work -> "image".equals(work.contentType)).findFirst().get();
        ValmeDexWorkEditActivity editor = paintOn(picture, ValmeDexImageEditType.PartialRedraw);
        // a second stroke undone: Undo and Redo both can act, so both arrows are light
        CreateRun.strokeOver(editor.findViewById(R.id.kwai_image));
        editor.findViewById(R.id.iv_undo).performClick();
        assertEquals(R.drawable.partial_redraw_edit_history_icons_2, shadowOf(((ImageView) editor.findViewById(R.id.iv_undo)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.partial_redraw_edit_history_icons_4, shadowOf(((ImageView) editor.findViewById(R.id.iv_redo)).getDrawable()).getCreatedFromResId());
        ((EditText) editor.findViewById(R.id.tv_prompt_text)).setText("a lighthouse on the rock");
        CreateRun.settle(5, () -> false);
        Intent result = generate(editor);

        // the stand-in has the redraw task: the picture, the mask it was sent and the prompt
        Store.Task task = backend.store.tasks.values().iterator().next();
        assertEquals(ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.getValue(), task.type);
        assertTrue(task.taskInfo.toString().contains(picture.url));
        assertTrue(task.taskInfo.toString().contains("upload/files/"));
        assertTrue(task.taskInfo.toString().contains("\"a lighthouse on the rock\""));
        assertEquals(ValmeDexGenerateFinishActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getDataString().contains("taskId=" + task.id));
        // the redrawn picture keeps the picture's size (it came out square)
        Robolectric.buildActivity(ValmeDexGenerateFinishActivity.class, result).setup();
        CreateRun.settle(100, () -> !task.workIds.isEmpty());
        Store.Work made = backend.store.works.get(task.workIds.get(0));
        assertEquals(picture.width + "x" + picture.height, made.width + "x" + made.height);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaintedAreaOfAPictureBecomesAnEraseTaskWithoutAPrompt() throws Exception {
        Store.Work picture = backend.store.works.values().stream().filter(work -> "image".equals(work.contentType)).findFirst().get();
        Intent result = generate(paintOn(picture, ValmeDexImageEditType.ErasePaint));

        Store.Task task = backend.store.tasks.values().iterator().next();
        assertEquals(ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.getValue(), task.type);
        assertTrue(task.taskInfo.toString().contains(picture.url));
        assertTrue(task.taskInfo.toString().contains("upload/files/"));
        assertEquals(ValmeDexGenerateFinishActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getDataString().contains("taskId=" + task.id));
    }

    /** Opens the owner's picture in the editor of that type and paints a stroke over it once it has loaded. */
    private ValmeDexWorkEditActivity paintOn(Store.Work picture, ValmeDexImageEditType type) throws Exception {
        run.signIn(backend.store.users.get(picture.userId));
        ValmeDexWorkItem work = JsonSerializer.INSTANCE.fromJson("{\"workId\":" + picture.id + ",\"contentType\":\"image\",\"status\":99,"
                + "\"resource\":{\"resource\":\"" + picture.url + "\",\"width\":" + picture.width + ",\"height\":" + picture.height + "}}",
                ValmeDexWorkItem.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, detail, work, type, false, null, null, 16, null);
        ValmeDexWorkEditActivity editor = Robolectric.buildActivity(ValmeDexWorkEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // the picture loads from the stand-in into the canvas; a finger paints a stroke over it
        ValmeDexDoodleImageView canvas = editor.findViewById(R.id.kwai_image);
        // Generate stays covered (its taps taken) until the canvas has paint
        View cover = editor.findViewById(R.id.v_disable);
        assertEquals(View.VISIBLE, cover.getVisibility());
        CreateRun.strokeOver(canvas);
        assertTrue(canvas.hasUndo());
        assertEquals(View.GONE, cover.getVisibility());
        return editor;
    }

    /** Taps Generate: the masks upload and the task is sent; answers the page the editor opens. */
    private static Intent generate(ValmeDexWorkEditActivity editor) throws Exception {
        editor.findViewById(R.id.ll_button_submit).performClick();
        Intent[] started = new Intent[1];
        CreateRun.settle(200, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }
}
