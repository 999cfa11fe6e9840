package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import airesponse.OmniItemData;
import backend.Store;

import com.google.gson.JsonParser;
import com.velbeno.gifshow.util.rx.RxBus;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateActivity;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.After;

import valmedex.create.skill.OmniDeleteEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * A made row's Regenerate: the stand-in queues the task again as a new task (app/task/works), the
 * page adds its row and follows it until its picture is made; the made picture can be published from
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRegenerateTest {
    private CreateRun run;
    private ActivityController<ValmeDexCreateRnActivity> opened;

    @After
    public void stop() throws Exception {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        run.stop();
    }

    @Test
    public void regenerateQueuesTheTaskAgainAndItsRowIsFollowedUntilMade() throws Exception {
        run = CreateRun.start();
        Store.User mia = run.signIn(run.backend.store.addUser("Mia Chen"));
        Store.Task task = queuedTask(mia, 1);

        opened = CreateRun.openCreatePage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        Function<Long, OmniItemData> row = id -> model.getRecycleViewModel().getDataList().stream()
                .filter(item -> item.getTask() != null && item.getTask().getId() == id).findFirst().orElse(null);
        View root = page.getWindow().getDecorView();
        CreateRun.settle(600, () -> row.apply(task.id) != null && task.status == 99 && regenerate(root) != null);

        int shown = model.getRecyclerBinder().recyclerView.getAdapter().getItemCount();
        regenerate(root).performClick();
        Supplier<Store.Task> again = () -> run.backend.store.tasks.values().stream().filter(t -> t.id != task.id).findFirst().orElse(null);
        // the new row reaches the list's adapter as it is added, before any status answer
        CreateRun.settle(200, () -> again.get() != null && row.apply(again.get().id) != null);
        assertEquals(shown + 1, model.getRecyclerBinder().recyclerView.getAdapter().getItemCount());
        CreateRun.settle(200, () -> again.get() != null && row.apply(again.get().id) != null
                && row.apply(again.get().id).getWorkList().get(0).getWorkId() != 0);

        // a new task of the caller's with the same prompt, made by the stand-in once the page asked
        assertEquals(mia.id, again.get().userId);
        assertTrue(again.get().taskInfo.toString().contains("a red kite"));
        assertEquals(99, again.get().status);
        // its row, followed by the page's poller, shows the work the stand-in made
        OmniItemData added = row.apply(again.get().id);
        assertNotNull(added);
        assertEquals(1, added.getWorkList().size());
        assertEquals((long) again.get().workIds.get(0), added.getWorkList().get(0).getWorkId());

        // its picture opens the work's detail, whose Publish leads on to the template picker
        CreateRun.settle(50, () -> pictures(root, null) != null && pictures(root, null).getChildCount() > 0);
        pictures(root, null).getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        View detailView = detail.getWindow().getDecorView();
        CreateRun.settle(100, () -> {
            View decor = detail.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2340);
            return publish(decor) != null;
        });
        // its Save lists the picture's file to download (it toasted "Nothing to download for this work")
        ((ViewGroup) detailView.findViewById(R.id.ll_manipulation_container)).getChildAt(5).performClick();
        CreateRun.settle(50, () -> action(detailView, "Web version PNG") != null);
        assertNotNull(ShadowToast.getTextOfLatestToast(), action(detailView, "Web version PNG"));
        publish(detailView).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(ValmeDexTemplateActivity.class.getName(), next.getComponent().getClassName());
        // the row went at the list's foot, where the list reloaded (as the page reopened) keeps it (it came first)
        List<OmniItemData> rows = model.getRecycleViewModel().getDataList();
        assertEquals(again.get().id, rows.get(rows.size() - 1).getTask().getId());
        model.getRecycleViewModel().refresh();
        CreateRun.settle(100, () -> model.getRecycleViewModel().getLoadState() == ValmeDexRecycleViewModel.LoadState.SUCCESS);
        assertEquals(again.get().id, rows.get(rows.size() - 1).getTask().getId());
    }

    @Test
    public void aWorkDeletedOnItsDetailLeavesTheListShown() throws Exception {
        run = CreateRun.start();
        Store.Task task = queuedTask(run.signIn(run.backend.store.addUser("Mia Chen")), 2);
        opened = CreateRun.openCreatePage("omni_image");
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) opened.get().getOmniFragment().getPage().model();
        Supplier<OmniItemData> row = () -> model.getRecycleViewModel().getDataList().stream()
                .filter(item -> item.getTask() != null && item.getTask().getId() == task.id).findFirst().orElse(null);
        View root = opened.get().getWindow().getDecorView();
        // the row shown with both pictures once the page's poller stopped following the task
        CreateRun.settle(200, () -> row.get() != null && !model.pollingManager.activeTasks.containsKey(task.id)
                && pictures(root, null) != null && pictures(root, null).getChildCount() == 2);
        int shown = model.getRecyclerBinder().recyclerView.getAdapter().getItemCount();

        // the detail page's Delete posts the deleted work: its row shows the other picture (it kept both)
        RxBus.INSTANCE.post(new OmniDeleteEvent(row.get().getWorkList().get(1)));
        CreateRun.settle(50, () -> pictures(root, null).getChildCount() == 1);
        assertEquals(1, pictures(root, null).getChildCount());
        // a one-picture row leaves the list's adapter too
        RxBus.INSTANCE.post(new OmniDeleteEvent(row.get().getWorkList().get(0)));
        CreateRun.settle(50, () -> row.get() == null);
        assertEquals(shown - 1, model.getRecyclerBinder().recyclerView.getAdapter().getItemCount());
    }

    /** A task of count pictures of the caller's, queued in the stand-in (made at its first status check). */
    private Store.Task queuedTask(Store.User user, int count) {
        Store.Task task = new Store.Task();
        task.id = run.backend.store.nextId();
        task.userId = user.id;
        task.type = "omni_image";
        task.taskInfo = JsonParser.parseString("{\"type\":\"omni_image\",\"arguments\":[{\"name\":\"prompt\","
                + "\"value\":\"a red kite\"},{\"name\":\"imageCount\",\"value\":\"" + count + "\"}]}").getAsJsonObject();
        task.status = 5;
        task.createTime = System.currentTimeMillis();
        run.backend.store.tasks.put(task.id, task);
        return task;
    }

    /** The last shown picture group of the list (the newest row's), or null. */
    private static ViewGroup pictures(View view, ViewGroup last) {
        if (view.getId() == R.id.valmedex_omni_image_group && view.isShown()) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = pictures(((ViewGroup) view).getChildAt(i), last);
                last = found != null ? found : last;
            }
        }
        return last;
    }

    /** The clickable view that reads Publish, or null. */
    private static View publish(View view) {
        return action(view, "Publish");
    }

    /** The clickable row action that reads Regenerate, or null. */
    private static View regenerate(View view) {
        return action(view, "Regenerate");
    }

    /** The clickable view (or parent) of the shown text, or null. */
    private static View action(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
