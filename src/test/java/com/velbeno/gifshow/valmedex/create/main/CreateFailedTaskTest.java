package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import airesponse.OmniItemData;
import backend.Store;

import com.google.gson.JsonParser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A queued task that the backend stand-in fails (-Dbackend.failTasks): the create page follows it
 * until its status says failed, shows the row as failed and stops asking for its status; the row's
 * Delete removes the task.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFailedTaskTest {
    private CreateRun run;
    private ActivityController<ValmeDexCreateRnActivity> opened;

    @After
    public void stop() throws Exception {
        System.clearProperty("backend.failTasks");
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        run.stop();
    }

    @Test
    public void aFailedTaskShowsAsFailedIsNoLongerPolledAndCanBeDeleted() throws Exception {
        System.setProperty("backend.failTasks", "1");
        run = CreateRun.start();
        Store.User mia = run.signIn(run.backend.store.addUser("Mia Chen"));
        Store.Task task = new Store.Task();
        task.id = run.backend.store.nextId();
        task.userId = mia.id;
        task.type = "omni_image";
        task.taskInfo = JsonParser.parseString("{\"type\":\"omni_image\",\"arguments\":[{\"name\":\"prompt\","
                + "\"value\":\"a red kite\"},{\"name\":\"imageCount\",\"value\":\"2\"}]}").getAsJsonObject();
        task.status = 5;
        task.createTime = System.currentTimeMillis();
        run.backend.store.tasks.put(task.id, task);

        opened = CreateRun.openCreatePage("omni_image");
        ValmeDexCreateRnActivity page = opened.get();
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        Supplier<OmniItemData> row = () -> model.getRecycleViewModel().getDataList().stream()
                .filter(item -> item.getTask() != null && item.getTask().getId() == task.id).findFirst().orElse(null);
        // the row may show the failure (a list answer) before the poll's answer that ends the following
        CreateRun.waitFor(() -> row.get() != null && row.get().getTask().isFailed() && model.pollingManager.activeTasks.isEmpty());

        // the stand-in failed it; the row has its two works, each failed, and the page follows it no more
        assertEquals(50, task.status);
        assertTrue(row.get().getTask().isFailed());
        assertEquals(2, row.get().getWorkList().size());
        for (ValmeDexWorkItem work : row.get().getWorkList()) {
            assertTrue(work.isFailureStatus());
        }
        assertTrue(model.pollingManager.activeTasks.isEmpty());

        // the row says it failed, with no running placeholder
        CreateRun.settle(10, () -> false);
        TextView failTip = page.findViewById(R.id.tv_fail_tip);
        assertTrue(failTip.isShown());
        assertTrue(page.findViewById(R.id.kiv_running_placeholder) == null
                || !page.findViewById(R.id.kiv_running_placeholder).isShown());

        // its tip's Delete takes the task off the list and out of the backend
        ClickableSpan delete = ((Spanned) failTip.getText()).getSpans(0, failTip.length(), ClickableSpan.class)[0];
        String tip = failTip.getText().toString();
        assertEquals("Delete", tip.substring(((Spanned) failTip.getText()).getSpanStart(delete)));
        delete.onClick(failTip);
        CreateRun.waitFor(() -> row.get() == null);
        assertTrue(row.get() == null);
        CreateRun.settle(10, () -> false);
        assertTrue(!failTip.isShown());
        assertTrue(!run.backend.store.tasks.containsKey(task.id));
    }
}
