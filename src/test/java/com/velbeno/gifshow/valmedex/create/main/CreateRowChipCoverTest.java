package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.insets.ViewSpan;
import backend.Store;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.create.CreateRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A made row of the create page whose prompt names a picked picture shows that picture in the
 * prompt's chip (the chip is a view drawn inside the text, which no window holds).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRowChipCoverTest {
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsPictureChipShowsThePicture() throws Exception {
        run = CreateRun.start();
        // the seeded work made from its creator's upload (its task names the picture in its prompt), as an omni row
        Store.Work made = run.backend.store.works.values().stream().filter(work -> work.taskInfo != null).findFirst().get();
        run.signIn(run.backend.store.users.get(made.userId));
        Store.Task task = new Store.Task();
        task.id = run.backend.store.nextId();
        task.userId = made.userId;
        task.type = "omni_image";
        task.taskInfo = made.taskInfo.deepCopy();
        task.taskInfo.addProperty("type", "omni_image");
        task.status = 99;
        task.createTime = System.currentTimeMillis();
        task.workIds.add(made.id);
        run.backend.store.tasks.put(task.id, task);

        opened = CreateRun.openCreatePage("omni_image");
        View root = opened.get().getWindow().getDecorView();
        CreateRun.settle(200, () -> chipCover(root) != null && chipCover(root).getHierarchy().hasImage());

        KwaiImageView cover = chipCover(root);
        assertTrue(cover != null && cover.getHierarchy().hasImage());
    }

    /** The cover of the first chip in a shown row prompt, or null. */
    private static KwaiImageView chipCover(View view) {
        if (view.getId() == R.id.tv_prompt && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            ViewSpan[] chips = text.getSpans(0, text.length(), ViewSpan.class);
            if (chips.length > 0) {
                return chips[0].view.findViewById(R.id.iv_media_cover);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            KwaiImageView found = chipCover(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
