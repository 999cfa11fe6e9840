package com.velbeno.gifshow.valmedex.create.omni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valmedex.picker.ValmeDexPickerResult;
import app.valmedex.picker.ValmeDexPickerResultItem;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;
import java.util.List;

import valmedex.picker.ValmeDexPickerLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The create page's "@": typed in the prompt it brings up the select panel over the input panel,
 * whose add entry opens the asset picker, and what is picked there takes the "@"'s place in pick order;
 * the input panel's identity row shows its entries' names.
 */
@RunWith(RobolectricTestRunner.class)
public class AtSelectOpensPickerTest {

    /** The picker launcher's static flag as the app starts with it: a test before this one that opened the
     * picker less than 500 ms of its looper before it ended leaves it set, and the add entry's start is dropped. */
    @Before
    public void clearThePickerLaunchFlag() {
        ValmeDexPickerLauncher.launching = false;
    }

    @Test
    public void anAtTypedInThePromptOffersTheAddEntryWhosePicksTakeItsPlaceInOrder() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            CreateRun.settle(20, () -> false);
            page.findViewById(R.id.valmedex_preview_container).performClick();
            CreateRun.settle(10, () -> false);

            // the identity row's entry shows its name under its cover
            TextView identityName = page.findViewById(R.id.valmedex_omni_input_root).findViewById(R.id.valmedex_identity_name);
            CreateRun.settle(20, () -> identityName.isShown() && identityName.getHeight() > 0);
            assertTrue(identityName.getText().length() > 0);
            assertTrue(identityName.getHeight() > 0);

            // "@" typed as the keyboard does brings up the panel with its add entry, light on the dark panel
            EditText editor = page.findViewById(R.id.valmedex_omni_input_editor);
            editor.getText().append("@");
            LinearLayout candidates = page.findViewById(R.id.omni_asset_at_select_list);
            CreateRun.settle(20, () -> candidates.isShown() && candidates.getChildCount() > 0);
            TextView add = (TextView) candidates.getChildAt(0);
            assertEquals("+", add.getText().toString());
            assertEquals(Color.WHITE, add.getCurrentTextColor());

            // its add entry opens the asset picker
            add.performClick();
            CreateRun.settle(10, () -> false);
            Intent picker = shadowOf(page).getNextStartedActivity();
            assertEquals(ValmeDexSinglePageActivity.class.getName(), picker.getComponent().getClassName());

            // two works picked there stand in the prompt in pick order, in the "@"'s place
            List<ValmeDexPickerResultItem> picked = new ArrayList<>();
            for (long id = 1; id <= 2; id++) {
                ValmeDexWorkItem work = new ValmeDexWorkItem();
                work.setWorkId(id);
                work.setContentType("image");
                picked.add(new ValmeDexPickerResultItem(2, 2, null, work, null, null, null));
            }
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("selected_result", new ValmeDexPickerResult(picked, 1)));
            CreateRun.settle(10, () -> false);
            assertEquals("<<<image_1>>><<<image_2>>>", editor.getText().toString());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
