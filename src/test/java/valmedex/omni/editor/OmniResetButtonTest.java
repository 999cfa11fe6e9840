package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The create page's input panel in image mode (an omni picture task): the chip under the prompt reads
 * the aspect ratio and the number of pictures, "1:1 · 1" (it read "1:1", as for a task that is no
 * picture task); once a prompt is typed its reset button shows, with its word (it was a blank tile),
 * and a tap on it clears the prompt and hides the button again.
 */
@RunWith(RobolectricTestRunner.class)
public class OmniResetButtonTest {

    @Test
    public void resetClearsTheTypedPrompt() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
            CreateRun.settle(100, () -> model.getTaskModel().requestStates != null && model.getTaskModel().requestStates.values().stream()
                    .anyMatch(state -> state.getStatus() == KLOmniRequestState.Status.SUCCESS));
            page.findViewById(R.id.valmedex_preview_container).performClick();
            TextView chip = page.findViewById(R.id.omni_input_image_count);
            CreateRun.settle(50, () -> chip.getText().toString().contains("·"));
            assertEquals("1:1 · 1", chip.getText().toString());

            EditText editor = page.findViewById(R.id.valmedex_omni_input_editor);
            editor.getText().append("a fox in tall grass");
            TextView reset = page.findViewById(R.id.omni_input_reset_btn);
            CreateRun.settle(50, () -> reset.getVisibility() == View.VISIBLE);
            assertEquals("Reset", reset.getText().toString());

            reset.performClick();
            CreateRun.settle(50, () -> reset.getVisibility() == View.GONE);
            assertEquals("", editor.getText().toString());
            assertEquals(View.GONE, reset.getVisibility());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
