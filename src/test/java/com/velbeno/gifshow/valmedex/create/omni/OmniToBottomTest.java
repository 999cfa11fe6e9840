package com.velbeno.gifshow.valmedex.create.omni;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.google.gson.JsonParser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The create page's list starts at its newest task; scrolled up, far from the bottom, it shows the
 * bar that leads back down (the bar stayed hidden: the scroll only sent a Changed notice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OmniToBottomTest {

    @Test
    public void scrollingUpShowsTheBarBackToTheBottom() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            Store.User me = run.signIn(run.backend.store.users.values().iterator().next());
            for (int round = 0; round < 4; round++) {
                for (Store.Work work : run.backend.store.works.values().toArray(new Store.Work[0])) {
                    if (work.userId == me.id && "image".equals(work.contentType)) {
                        Store.Task task = new Store.Task();
                        task.id = run.backend.store.nextId();
                        task.userId = me.id;
                        task.type = "mmu_txt2img_aiweb";
                        task.taskInfo = JsonParser.parseString("{\"type\":\"mmu_txt2img_aiweb\",\"arguments\":[{\"name\":\"prompt\",\"value\":\""
                                + work.prompt + "\"}]}").getAsJsonObject();
                        task.status = 99;
                        task.createTime = work.createTime;
                        task.workIds.add(work.id);
                        run.backend.store.tasks.put(task.id, task);
                    }
                }
            }
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            RecyclerView list = page.findViewById(R.id.id_recycle_view);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);
            CreateRun.settle(10, () -> false);
            View bar = (View) page.findViewById(R.id.tv_creating_count).getParent();
            assertFalse(bar.isShown());

            list.scrollBy(0, -list.getHeight());
            list.scrollBy(0, -list.getHeight());
            waitFor(bar::isShown);
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    /**
     * Lets the page and the network run until done: the list's answer comes on OkHttp threads, which a
     * busy machine may hold up for many seconds, so this waits up to 60 s of real time, not a count of turns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            CreateRun.settle(1, done);
        }
        assertTrue(done.getAsBoolean());
    }
}
