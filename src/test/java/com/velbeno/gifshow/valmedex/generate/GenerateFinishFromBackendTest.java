package com.velbeno.gifshow.valmedex.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonParser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.DialogManager;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.assets.detail.ValmeDexHomeDetailActivity;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageHeaderViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import java.time.Duration;

import java.util.function.BooleanSupplier;

import app.insets.ClickDebouncer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class GenerateFinishFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    /**
     * Runs the main looper until done holds. The stand-in answers and the app reads its answers on other threads,
     * which a busy machine may hold up for many seconds: this waits up to 60 s of real time, not a count of turns.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theResultPageShowsTheWorkTheGenerationMadeAndMoreLikeIt() throws Exception {
        // a text-to-image task someone submitted, still queued
        Store.Task task = new Store.Task();
        task.id = backend.store.nextId();
        task.userId = backend.store.users.keySet().iterator().next();
        task.type = "m2v_txt2img";
        task.taskInfo = JsonParser.parseString("{\"type\":\"m2v_txt2img\",\"arguments\":"
                + "[{\"name\":\"prompt\",\"value\":\"a red fox in snow\"},{\"name\":\"aspect_ratio\",\"value\":\"3:4\"}]}").getAsJsonObject();
        task.status = 5;
        backend.store.tasks.put(task.id, task);

        // as the edit pages open it when their task is submitted
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexGenerateFinishActivity.class)
                .setData(Uri.parse("valmedex://result?taskId=" + task.id + "&task_type=m2v_txt2img&is_video=false"));
        ValmeDexGenerateFinishActivity page = Robolectric.buildActivity(ValmeDexGenerateFinishActivity.class, intent).setup().get();
        ValmeDexHomeListViewModel list = (ValmeDexHomeListViewModel) ((ValmeDexGenerateFinishFragment) page.fragment).getPage().model();
        ValmeDexResultPageHeaderViewModel header = list.getBizModel(ValmeDexResultPageHeaderViewModel.class);
        settle(() -> header.imageStateModel.isVisible() && !list.getRecycleViewModel().getDataList().isEmpty());
        assertTrue(CreateRun.liesBelowTheStatusBar(page.findViewById(R.id.valmedex_page_close)));

        // the stand-in finished the task with one placeholder picture, titled by the prompt
        assertEquals(1, task.workIds.size());
        Store.Work made = backend.store.works.get(task.workIds.get(0));
        assertEquals("a red fox in snow", made.title);
        assertEquals(960, made.height);
        // the page shows that result instead of the waiting card
        assertTrue(header.imageStateModel.isVisible());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.rl_grand_container)).getVisibility());
        KwaiImageView cover = page.findViewById(R.id.valmedex_result_cover_image);
        assertEquals("have_content", cover.getTag());
        assertEquals(View.VISIBLE, cover.getVisibility());
        // and, below, the store's published pictures
        assertEquals(backend.store.feed("image", null).get(0).title, list.getRecycleViewModel().getDataList().get(0).getTitle());

        // a tap on the cover opens the work's detail: its picture, without an edit page's prompt
        // panel under it (the cell's layout number is that panel's too)
        cover.performClick();
        ActivityController<ValmeDexHomeDetailActivity> detail = Robolectric.buildActivity(ValmeDexHomeDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        settle(() -> detail.get().findViewById(R.id.valmedex_kwai_image_view) != null);
        assertTrue(detail.get().findViewById(R.id.valmedex_kwai_image_view).isShown());
        assertFalse(detail.get().findViewById(R.id.ll_edit_container).isShown());
        // its More menu's Delete asks first: the question over Cancel and OK
        ClickDebouncer.lastClickTime = 0L;
        detail.get().findViewById(R.id.valmedex_detail_page_more).performClick();
        View delete = CreateRun.shownText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete");
        ((View) delete.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KSDialog ask = DialogManager.getInstance().getDialogs(detail.get()).get(0);
        assertEquals("Delete this work?", ask.messageView.getText().toString());
        assertEquals("OK", ask.positiveView.getText().toString());
        assertEquals("Cancel", ask.negativeView.getText().toString());
        ask.dismiss(1);
        detail.pause().stop().destroy();

        // a tap on the second of them opens the feed at that work, the others around it (the
        // feed's FPS collector asks for a frame every frame: frames are run by hand)
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the tap is no quick repeat of another test's, whose clock started at the same time
        ClickDebouncer.lastClickTime = 0L;
        int shown = list.getRecycleViewModel().getDataList().size();
        list.getItemModel().getCardCallback().accept(1, new View(page));
        ValmeDexHomeFeedActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1);
        assertEquals(shown, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        ShadowChoreographer.setPaused(false);
    }
}
