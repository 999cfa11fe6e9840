/*
 * Drives the template page end to end against a BackendServer started before each test. A plain
 * activity opens the page through ValmeDexPageJumper, the captured intent is built into a
 * ValmeDexTemplateActivity, and the test then polls the main looper until the page's view model
 * reflects the server's answers. The first test checks the template strip, a click on another
 * template and the hand-off to the publish page. The second checks that a video work's remake
 * shows in the video preview instead of the image. Setup saves AppContextHolder.CHANNEL and
 * teardown writes it back and shuts the server down, so each test starts from the same channel.
 */
package com.velbeno.gifshow.valmedex.create.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishActivity;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import valmedex.template.ValmeDexTemplateViewModel;

@RunWith(RobolectricTestRunner.class)
public class TemplateFromBackendTest {
    /**
     * A new server is started in startBackend for every test and shut down in stopBackend. Its
     * store supplies the works and templates the assertions compare against.
     */
    private BackendServer backend;
    /**
     * Holds the channel value read before setup ran, written back in stopBackend so a later test
     * sees the value it had before this one.
     */
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // Runs before each test, so every page built afterwards sees this current user id and API
        // token.
        QCurrentUser.me().setId("12").setApiServiceToken("token");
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
    private static void settleFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. With 25 ms sleeps this allows roughly 2400 looper idles
        // (60000 / 25) before giving up.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails right here, not at some later assertion
        // with a less direct message.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theTemplatesOfTheStoreRemakeTheWorkAndTheChosenOneGoesOnToPublish() throws Exception {
        // Takes whichever work the store's map yields first; nothing below depends on which one it
        // is.
        Store.Work work = backend.store.works.values().iterator().next();
        ValmeDexWorkItem item = new ValmeDexWorkItem();
        item.setWorkId(work.id);
        item.setTitle(work.title);
        // A bare Activity acts as the caller: its shadow records the intent openTemplate starts,
        // and that intent is then built into the real template page.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // as the work's page opens it
        ValmeDexPageJumper.INSTANCE.openTemplate(detail, String.valueOf(work.id), item, null, null);
        ValmeDexTemplateActivity page = Robolectric.buildActivity(ValmeDexTemplateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Reaches the page's view model through its fragment, so templateForm can be polled
        // directly.
        ValmeDexTemplateViewModel model = (ValmeDexTemplateViewModel) page.templateFragment.getPage().model();
        assertTrue(CreateRun.liesBelowTheStatusBar(page.findViewById(R.id.iv_valmedex_template_back)));
        // Copied into a list so templates can be indexed in the store's iteration order, which the
        // strip's click below relies on.
        List<Store.Template> templates = new ArrayList<>(backend.store.templates.values());

        // the store's templates fill the strip (after the "none" choice); the first is remade at once
        settleFor(() -> model.templateForm.getVideoUrl().contains("_template_" + templates.get(0).id));
        LinearLayout strip = page.findViewById(R.id.ll_template_select_list_container);
        // One child per template plus the leading none choice, so for example 3 templates give 4
        // children.
        assertEquals(templates.size() + 1, strip.getChildCount());

        // another template remakes the work with it
        strip.getChildAt(3).performClick();
        settleFor(() -> model.templateForm.getVideoUrl().contains("_template_" + templates.get(2).id));
        // The remake URL must carry both ids; for work 7 and template 9 it contains
        // work_7_template_9.
        assertTrue(model.templateForm.getVideoUrl().contains("work_" + work.id + "_template_" + templates.get(2).id));

        // next goes on to publish the remake with that template
        page.findViewById(R.id.tv_submit).performClick();
        // The publish intent is only recorded by the shadow, not started, so the test builds the
        // publish activity from it itself.
        Intent publish = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexPublishActivity.class.getName(), publish.getComponent().getClassName());
        ValmeDexPublishActivity publishPage = Robolectric.buildActivity(ValmeDexPublishActivity.class, publish).setup().get();
        // The publish fragment is cast to FenmeRexFragment to reach its page model.
        ValmeDexPublishViewModel publishModel = (ValmeDexPublishViewModel) ((FenmeRexFragment) publishPage.fragment).getPage().model();
        // The publish model's creativeId is the chosen template's id as a string.
        assertEquals(String.valueOf(templates.get(2).id), publishModel.creativeId);
    }

    @Test
    public void aClipsRemakeShowsInThePreviewFromThePlayersFirstFrame() throws Exception {
        // get() throws if the store holds no video work, failing the test before any page opens.
        Store.Work work = backend.store.works.values().stream().filter(w -> "video".equals(w.contentType)).findFirst().get();
        ValmeDexWorkItem item = new ValmeDexWorkItem();
        item.setWorkId(work.id);
        // contentType is set here, unlike in the first test, so the item carries the work's video
        // type into the page.
        item.contentType = work.contentType;
        // the device's player opens the stand-in's clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openTemplate(detail, String.valueOf(work.id), item, null, null);
        ValmeDexTemplateActivity page = Robolectric.buildActivity(ValmeDexTemplateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The video preview; the image preview is checked at the end to be GONE.
        View preview = page.findViewById(R.id.iv_template_display_video);

        // the remade clip plays in the preview, shown once the player has rendered its first frame
        long end = System.currentTimeMillis() + 60_000;
        // Unlike settleFor, idleFor advances the looper clock by 25 ms each turn, so delayed posts
        // come due and run; plain idle only runs tasks already due.
        while (preview.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Once the video preview shows, the image preview must be hidden entirely, not just
        // covered.
        assertEquals(View.GONE, page.findViewById(R.id.iv_template_display_img).getVisibility());
    }
}
