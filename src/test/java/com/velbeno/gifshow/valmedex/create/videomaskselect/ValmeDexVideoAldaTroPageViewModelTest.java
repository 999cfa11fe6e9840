/*
 * Exercises ValmeDexVideoAldaTroPageViewModel's mask editing without a network. The API service
 * registered in ServiceLocator under a fixed key is swapped for a dynamic proxy that answers each
 * call from a queue of prepared MaskResponse objects. RxJava's io scheduler is replaced by
 * trampoline, so the requests run inline. Each test dispatches click and delete actions into
 * maskComponent, idles the main looper so the results land, and then reads frames, marks,
 * inference state and the undo and redo stacks. Teardown puts the saved service back and resets
 * the RxJava hooks, so later tests see the usual setup.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;

import app.context.AppContextHolder;
import app.valmedex.ValmeDexApi;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.MaskAreaClickAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.MaskAreaDeleteAction;
import app.valmedex.videomask.ValmeDexMaskVideoComponent;
import app.valmedex.videomask.VideoEditComponent;
import app.valmedex.videomask.VideoEditItemUiData;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import response.Response2;
import segmentation.InitResponse;
import segmentation.MaskFrame;
import segmentation.MaskResponse;
import segmentation.MaskResponseData;
import service.ServiceLocator;

/** Mask frames added and removed by taps on the video, then undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class ValmeDexVideoAldaTroPageViewModelTest {

    /**
     * The queue is FIFO and each proxied call polls its head, so a reply must be queued before the
     * action that triggers the call. An empty queue makes poll return null, which is then wrapped
     * as the body.
     */
    private final ArrayDeque<MaskResponse> replies = new ArrayDeque<>();
    /**
     * The service that was registered before the test replaced it. If it is still null, teardown
     * leaves the locator untouched.
     */
    private Object service;

    @After
    public void tearDown() {
        // Clears the io scheduler handler so other tests get RxJava's normal schedulers.
        RxJavaPlugins.reset();
        if (service != null) {
            ServiceLocator.register(289736089, service);
        }
    }

    @Test
    public void addAndRemoveMaskFramesThenUndoAndRedo() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // trampoline runs io work on the calling thread, so a request finishes inside
        // dispatchIntent; only the main looper then needs idling.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the segmentation server answers from this queue; no host is called
        service = ServiceLocator.get(289736089);
        // Only prepareTaskPreprocess is answered; any other method throws, so an unexpected call
        // fails the test.
        ServiceLocator.register(289736089, Proxy.newProxyInstance(ValmeDexApi.class.getClassLoader(),
                new Class<?>[]{ValmeDexApi.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("prepareTaskPreprocess")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // Each call takes the next queued reply and emits it, wrapped in Response2, as
                    // the Observable's single item.
                    return Observable.just(new Response2<>(replies.poll()));
                }));
        ValmeDexVideoAldaTroPageViewModel page = new ValmeDexVideoAldaTroPageViewModel();
        // the page builds this component over the mask model, which binds the model's actions
        new ValmeDexMaskVideoComponent(page.maskComponent);
        // The scroll ratio and a 1000 ms duration are set by hand because no video is loaded in
        // this test.
        page.maskComponent.setScrollRatio(30f);
        page.maskComponent.durationMs = 1000L;
        // Read once here. After undo it is fetched again, in case the component has replaced the
        // object.
        ValmeDexMaskVideoComponent.VideoComponentUiData masks = page.maskComponent.getUiData();
        // The edit bar's icons: the test clicks the first for undo and the second for redo, and
        // checks the third after the delete.
        VideoEditComponent.VideoEditViewModel icons = page.maskComponent.getPendingClick();

        // a tap on frame 6 asks for its mask and keeps the returned frame with the tapped point
        replies.add(reply("state-1", "{\"frameIndex\":6,\"results\":[{\"objectId\":0,\"mask\":{\"size\":[4,4],\"counts\":\"a1\"}}]}"));
        // Frame index 6, with the tap at normalised coordinates (0.25, 0.5) inside the frame.
        page.maskComponent.dispatchIntent(new MaskAreaClickAction(6, 0.25f, 0.5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, masks.getFrames().size());
        MaskFrame added = masks.getFrames().get(0);
        assertEquals(6, added.getFrameIndex());
        List<float[]> points = added.getResults().get(0).getMask().getSelectPos();
        // The tapped point is kept on the returned mask as its select position, compared with zero
        // tolerance.
        assertArrayEquals(new float[]{0.25f, 0.5f}, points.get(0), 0f);
        assertEquals("state-1", page.inferenceState);
        assertEquals(1, ((VideoEditItemUiData) page.pageComponent.getUiData()).getMarkList().size());
        // Each completed edit pushes one entry: the click makes 1, and the delete below makes 2.
        assertEquals(1, page.undoStack.size());
        assertEquals(Boolean.TRUE, icons.getShowFirstIcon().getValue());
        assertEquals(Boolean.FALSE, icons.getShowSecondIcon().getValue());

        // deleting its only point asks again with no points and drops the frame
        replies.add(reply("state-2", "{\"frameIndex\":6,\"results\":[]}"));
        // Passes the frame object held in the ui data, with the same point that was tapped.
        page.maskComponent.dispatchIntent(new MaskAreaDeleteAction(added, new PointF(0.25f, 0.5f)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(masks.getFrames().isEmpty());
        assertTrue(((VideoEditItemUiData) page.pageComponent.getUiData()).getMarkList().isEmpty());
        assertEquals(2, page.undoStack.size());
        // The third icon is hidden once no frame is left.
        assertEquals(Boolean.FALSE, icons.getShowThirdIcon().getValue());

        // undo (the first icon) brings the frame back and offers redo
        icons.firstIconClick.invoke();
        // Fetched again after undo before its frames are read.
        masks = page.maskComponent.getUiData();
        assertEquals(1, masks.getFrames().size());
        assertEquals(6, masks.getFrames().get(0).getFrameIndex());
        assertEquals(1, ((VideoEditItemUiData) page.pageComponent.getUiData()).getMarkList().size());
        // Undo restores the inference state the frame was made under, state-1, as well as the
        // frames.
        assertEquals("state-1", page.inferenceState);
        assertEquals(1, page.undoStack.size());
        // Undo moves one entry across: the undo stack goes from 2 to 1 and the redo stack from 0
        // to 1.
        assertEquals(1, page.redoStack.size());
        assertEquals(Boolean.TRUE, icons.getShowSecondIcon().getValue());

        // redo (the second icon) removes it again
        icons.secondIconClick.invoke();
        assertTrue(page.maskComponent.getUiData().getFrames().isEmpty());
        // Redo restores state-2 from the delete's reply, leaving 2 undo entries and an empty redo
        // history.
        assertEquals("state-2", page.inferenceState);
        assertEquals(2, page.undoStack.size());
        assertFalse(page.hasRedoHistory());
        assertEquals(Boolean.FALSE, icons.getShowSecondIcon().getValue());
    }

    /**
     * Two points on one frame share x = 0.25 and differ in y. Deleting the one at y 0.5 must leave
     * only the point at y 0.75, so removal has to match both coordinates, not the left one alone.
     */
    @Test
    public void deletingAPointKeepsTheFramesPointThatSharesItsLeft() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        service = ServiceLocator.get(289736089);
        ServiceLocator.register(289736089, Proxy.newProxyInstance(ValmeDexApi.class.getClassLoader(),
                new Class<?>[]{ValmeDexApi.class}, (proxy, method, args) -> Observable.just(new Response2<>(replies.poll()))));
        ValmeDexVideoAldaTroPageViewModel page = new ValmeDexVideoAldaTroPageViewModel();
        new ValmeDexMaskVideoComponent(page.maskComponent);
        page.maskComponent.setScrollRatio(30f);
        page.maskComponent.durationMs = 1000L;
        // The same single-result frame JSON, with no points in it, answers all three calls, so the
        // points kept on the frame come from the page's taps.
        String frame = "{\"frameIndex\":6,\"results\":[{\"objectId\":0,\"mask\":{\"size\":[4,4],\"counts\":\"a1\"}}]}";

        // two taps on frame 6, one above the other
        replies.add(reply("state-1", frame));
        page.maskComponent.dispatchIntent(new MaskAreaClickAction(6, 0.25f, 0.5f));
        shadowOf(Looper.getMainLooper()).idle();
        replies.add(reply("state-2", frame));
        page.maskComponent.dispatchIntent(new MaskAreaClickAction(6, 0.25f, 0.75f));
        shadowOf(Looper.getMainLooper()).idle();
        replies.add(reply("state-3", frame));
        // Takes the frame as it stands after both taps.
        page.maskComponent.dispatchIntent(new MaskAreaDeleteAction(page.maskComponent.getUiData().getFrames().get(0), new PointF(0.25f, 0.5f)));
        shadowOf(Looper.getMainLooper()).idle();

        // the lower point stays on the frame
        List<MaskFrame> frames = page.maskComponent.getUiData().getFrames();
        assertEquals(1, frames.size());
        List<float[]> points = frames.get(0).getResults().get(0).getMask().getSelectPos();
        assertEquals(1, points.size());
        assertArrayEquals(new float[]{0.25f, 0.75f}, points.get(0), 0f);
    }

    /**
     * Builds the nested reply the proxy hands back: status 0, the given inference state, and the
     * frame JSON as output.
     */
    private static MaskResponse reply(String state, String output) {
        InitResponse res = new InitResponse();
        res.inferenceState = state;
        res.output = output;
        MaskResponseData data = new MaskResponseData();
        data.status = 0;
        data.res = res;
        MaskResponse response = new MaskResponse();
        response.data = data;
        return response;
    }
}
