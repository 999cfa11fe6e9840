package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import airesponse.OmniItemData;
import backend.Store;

import com.google.gson.JsonParser;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A made row's Regenerate: the stand-in queues the task again as a new task (app/task/works), the
 * page adds its row and follows it until its picture is made.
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
        Store.Task task = new Store.Task();
        task.id = run.backend.store.nextId();
        task.userId = mia.id;
        task.type = "omni_image";
        task.taskInfo = JsonParser.parseString("{\"type\":\"omni_image\",\"arguments\":[{\"name\":\"prompt\","
                + "\"value\":\"a red kite\"},{\"name\":\"imageCount\",\"value\":\"1\"}]}").getAsJsonObject();
        task.status = 5;
        task.createTime = System.currentTimeMillis();
        run.backend.store.tasks.put(task.id, task);

        opened = CreateRun.openCreatePage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        Function<Long, OmniItemData> row = id -> model.getRecycleViewModel().getDataList().stream()
                .filter(item -> item.getTask() != null && item.getTask().getId() == id).findFirst().orElse(null);
        View root = page.getWindow().getDecorView();
        CreateRun.settle(200, () -> row.apply(task.id) != null && task.status == 99 && regenerate(root) != null);

        regenerate(root).performClick();
        Supplier<Store.Task> again = () -> run.backend.store.tasks.values().stream().filter(t -> t.id != task.id).findFirst().orElse(null);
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
    }

    /** The clickable row action that reads Regenerate, or null. */
    private static View regenerate(View view) {
        if (view instanceof TextView && "Regenerate".contentEquals(((TextView) view).getText()) && view.isShown()) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = regenerate(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
