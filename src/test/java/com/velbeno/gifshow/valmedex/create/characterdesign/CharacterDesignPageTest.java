/*
 * Drives the character design page inside the single page activity, against a backend that
 * CreateRun starts, with the first user in the store's users map signed in. The first test checks
 * that Generate does nothing without a prompt. It then adds the user's first asset as a reference,
 * moves the ratio from 1:1 to 3:4, types a prompt, and reads back the single task the store
 * receives. The second test shuts the backend down before changing the ratio and expects the old
 * price to be cleared. Each test stops its run in a finally block, so a failed assertion still
 * shuts the backend.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.google.gson.JsonObject;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.CreateRun;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix the screen for every test; draw takes its bitmap size from these display
 * metrics, so 411dp by 891dp at xxhdpi (3x) gives a 1233 by 2673 pixel image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CharacterDesignPageTest {

    /**
     * NATIVE graphics mode lets draw put real pixels into its Bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDescribedCharacterWithAReferenceAndAChosenRatioIsSentAsAnOmniImageTask() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            Store.User me = run.signIn(run.backend.store.users.values().iterator().next());
            // The reference chosen later must be this entry, the first one assetsOf returns for
            // the user with these flags; if there is none, get(0) throws.
            Store.Asset character = run.backend.store.assetsOf(me, true, false).get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexCharacterDesignPage.class);
            ValmeDexSinglePageActivity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            RecyclerView list = page.findViewById(R.id.valmedex_character_design_list);
            ViewGroup options = page.findViewById(R.id.valmedex_character_design_options);
            TextView price = page.findViewById(R.id.valmedex_character_design_price);
            // The later getChildAt(0) calls and the price assertion need the list, the option row
            // and the price to be filled first.
            CreateRun.settle(400, () -> list.getChildCount() > 0 && options.getChildCount() > 0 && price.length() > 0);
            assertEquals(character.name, ((TextView) list.getChildAt(0).findViewById(R.id.valmedex_picker_magazine_item_name)).getText().toString());
            assertEquals("Aspect ratio: 1:1", ((TextView) options.getChildAt(0)).getText().toString());
            assertEquals("Credits: 1", price.getText().toString());

            // without a description nothing is sent
            page.findViewById(R.id.valmedex_character_design_generate).performClick();
            CreateRun.settle(5, () -> false);
            assertEquals("Enter a prompt first", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
            // An empty task map shows the prompt check stops before any request reaches the
            // backend.
            assertTrue(run.backend.store.tasks.isEmpty());

            // the character becomes a reference (kept on the server), the ratio moves on, a description is typed
            list.getChildAt(0).performClick();
            // The asset is the store's own object, so its favored flag turning true shows the
            // server was asked to keep the reference.
            CreateRun.settle(100, () -> character.favored && "Added to the design".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Added to the design", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.valmedex_picker_magazine_item_state).getVisibility());
            // One tap on the ratio option moves it from 1:1 to 3:4, the value the task's
            // aspect_ratio must carry.
            options.getChildAt(0).performClick();
            CreateRun.settle(5, () -> false);
            assertEquals("Aspect ratio: 3:4", ((TextView) options.getChildAt(0)).getText().toString());
            ((EditText) page.findViewById(R.id.valmedex_character_design_prompt)).setText("A lighthouse keeper in a yellow coat");
            // Writes target/start/character-design.png for viewing; no assertion reads it.
            draw(page, "character-design");

            page.findViewById(R.id.valmedex_character_design_generate).performClick();
            // The page finishing is the sign that the task was sent.
            CreateRun.settle(100, page::isFinishing);
            assertEquals(1, run.backend.store.tasks.size());
            Store.Task task = run.backend.store.tasks.values().iterator().next();
            assertEquals("omni_image", task.type);
            assertEquals("A lighthouse keeper in a yellow coat", argument(task.taskInfo, "prompt"));
            assertEquals("3:4", argument(task.taskInfo, "aspect_ratio"));
            assertEquals("3.0-omni", argument(task.taskInfo, "kolors_version"));
            // The reference reaches the task as the first inputs entry, whose fromElementId is the
            // asset id as a string.
            assertEquals(String.valueOf(character.id),
                    task.taskInfo.getAsJsonArray("inputs").get(0).getAsJsonObject().get("fromElementId").getAsString());
            // the create page opens at the task's result as the page closes
            assertTrue(page.isFinishing());
            assertNotNull(shadowOf(page).getNextStartedActivity());
        } finally {
            run.stop();
        }
    }

    @Test
    public void aRatioWhosePriceCannotBeAskedShowsNoPriceRatherThanTheOldOne() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexCharacterDesignPage.class);
            ValmeDexSinglePageActivity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            ViewGroup options = page.findViewById(R.id.valmedex_character_design_options);
            TextView price = page.findViewById(R.id.valmedex_character_design_price);
            CreateRun.settle(400, () -> options.getChildCount() > 0 && price.length() > 0);
            assertEquals("Credits: 1", price.getText().toString());

            // the network is gone when the ratio moves on: the 1:1 price is not shown as the 3:4 one's
            run.backend.shutdown();
            options.getChildAt(0).performClick();
            CreateRun.settle(100, () -> price.length() == 0);
            assertEquals("Aspect ratio: 3:4", ((TextView) options.getChildAt(0)).getText().toString());
            // An empty price is expected here, not the stale "Credits: 1".
            assertEquals("", price.getText().toString());
        } finally {
            run.stop();
        }
    }

    /**
     * Scans the arguments array in order and returns the value of the first entry whose name
     * matches, or null when none does, so a missing argument fails the assertEquals with null.
     */
    private static String argument(JsonObject taskInfo, String name) {
        for (com.google.gson.JsonElement argument : taskInfo.getAsJsonArray("arguments")) {
            if (name.equals(argument.getAsJsonObject().get("name").getAsString())) {
                return argument.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    /**
     * Measures the decor view at the full display size with EXACTLY specs, lays it out at that
     * size, and draws it into an ARGB_8888 bitmap. The result is saved as a PNG, which is
     * lossless, so the quality of 100 has no effect; mkdirs creates target/start under the working
     * directory.
     */
    private static void draw(ValmeDexSinglePageActivity page, String name) throws Exception {
        View root = page.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
