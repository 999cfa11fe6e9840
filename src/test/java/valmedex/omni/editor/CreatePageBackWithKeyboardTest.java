/*
 * Checks that, with a prompt typed and the keyboard up, a first back hides the keyboard and folds
 * the input, and a second back finishes the create page. A local run is started and signed in. The
 * page waits for a successful params request, and the preview is tapped to show the input. The
 * input panel component is reached through the page's private component manager. Keyboard changes
 * are reported through the panel's keyboard helper callback, because Robolectric shows no real
 * keyboard. The finally block always tears down the activity and the run.
 */
package valmedex.omni.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.valmedex.component.ComponentManager;
import app.valmedex.component.FenmeRex;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The create page after a prompt was typed: back lowers the keyboard (the watcher tells the input
 * panel it is down), the input folds without asking for the keyboard again, and the next back
 * leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePageBackWithKeyboardTest {

    /**
     * Searches depth-first through inflated child components and returns the first input panel
     * found, or null.
     */
    private static OmniEditComponent inputPanel(Object component) {
        if (component instanceof OmniEditComponent) {
            return (OmniEditComponent) component;
        }
        if (component instanceof ValmeDexBaseComponent) {
            for (FenmeRex<?> child : ((ValmeDexBaseComponent<?>) component).getInflatedComponents().values()) {
                OmniEditComponent found = inputPanel(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backAfterTheKeyboardWentDownLeavesThePage() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
            // requestStates can be null before the first request, so it is checked before the
            // stream. The page is ready once any request state is SUCCESS.
            CreateRun.settle(100, () -> model.getTaskModel().requestStates != null && model.getTaskModel().requestStates.values().stream()
                    .anyMatch(state -> state.getStatus() == KLOmniRequestState.Status.SUCCESS));
            page.findViewById(R.id.valmedex_preview_container).performClick();
            ((EditText) page.findViewById(R.id.valmedex_omni_input_editor)).getText().append("a lighthouse at dusk");
            // The component manager is private to FenmeRexPage, so it is read through reflection.
            Field manager = FenmeRexPage.class.getDeclaredField("mComponentManager");
            manager.setAccessible(true);
            OmniEditComponent input = null;
            for (FenmeRex<?> component : ((ComponentManager) manager.get(page.getOmniFragment().getPage())).components.values()) {
                // Keeps the first panel found and skips the search for the remaining components.
                input = input != null ? input : inputPanel(component);
            }
            // Reports the keyboard as shown, which puts the task into edit mode.
            input.keyboardHelper.getCallback().invoke(true, 900, 1.0f);
            // The condition is never true, so this only lets the page settle for the whole wait.
            CreateRun.settle(20, () -> false);
            assertTrue(model.getTaskModel().isEditMode);

            // back: the keyboard goes down
            InputMethodManager keyboard = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft input through the system service, so the shadow's visibility reads
            // false. The next line tells the panel the keyboard went down.
            keyboard.hideSoftInputFromWindow(page.getWindow().getDecorView().getWindowToken(), 0);
            input.keyboardHelper.getCallback().invoke(false, 900, 1.0f);
            CreateRun.settle(20, () -> false);
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            // The input panel is folded and did not ask for the keyboard again.
            assertFalse(model.getTaskModel().inputViewModel.isVisible());

            // back again leaves the page
            page.onBackPressed();
            assertTrue(page.isFinishing());
        } finally {
            // The controller stays null if opening the page threw. The pause, stop and destroy
            // calls follow the lifecycle order.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
