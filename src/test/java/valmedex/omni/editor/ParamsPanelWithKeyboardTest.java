package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.NavigationBarHelper;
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
import org.robolectric.annotation.Config;

/**
 * The create page's params panel: while the keyboard is up (its height told by the input panel's
 * keyboard watcher) a tap on the input panel's toggle puts the params panel in the keyboard's place,
 * listing the task's options, and a tap on an option picks it for the task; without the keyboard the
 * toggle leaves it hidden. The second toggle shows the option groups from the last, the first from the first.
 * The keyboard coming back, or a tap on the picked toggle, closes the panel and unpicks the toggles,
 * so a toggle opens it again. The open panel leaves the generate button free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ParamsPanelWithKeyboardTest {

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

    /** The colour a view's background shows in its state (its picked or plain look). */
    private static int pickedColour(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void withTheKeyboardUpTheToggleShowsTheParamsPanelInItsPlace() throws Exception {
        // as at the app's start: the bar's state and height are kept once read (a device's do not change),
        // and an earlier test's screen was another
        NavigationBarHelper.insetsChecked = false;
        NavigationBarHelper.navBarHeight = -1;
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
            ((EditText) page.findViewById(R.id.valmedex_omni_input_editor)).getText().append("a lighthouse at dusk");
            CreateRun.settle(20, () -> false);
            View root = page.getWindow().getDecorView();

            // no keyboard: the toggle keeps the input panel, the params panel stays hidden
            page.findViewById(R.id.omni_input_first_material_toggle).performClick();
            CreateRun.settle(10, () -> false);
            assertNull(CreateRun.shownText(root, "Aspect ratio"));

            // the keyboard comes up 900px high, as the watcher tells it; the toggle now shows the params
            Field manager = FenmeRexPage.class.getDeclaredField("mComponentManager");
            manager.setAccessible(true);
            OmniEditComponent input = null;
            for (FenmeRex<?> component : ((ComponentManager) manager.get(page.getOmniFragment().getPage())).components.values()) {
                input = input != null ? input : inputPanel(component);
            }
            assertNotNull(input);
            input.keyboardHelper.getCallback().invoke(true, 900, 0.5f);
            assertTrue(model.getTaskModel().isEditMode);
            page.findViewById(R.id.omni_input_second_material_toggle).performClick();
            CreateRun.settle(20, () -> CreateRun.shownText(root, "Aspect ratio") != null);
            assertNotNull(CreateRun.shownText(root, "Aspect ratio"));
            assertTrue(CreateRun.shownText(root, "16:9").getHeight() > 0);
            // the second toggle shows the option groups scrolled to the last one
            View group = CreateRun.shownText(root, "Aspect ratio");
            while (!(group.getParent() instanceof RecyclerView)) {
                group = (View) group.getParent();
            }
            LinearLayoutManager groups = (LinearLayoutManager) ((RecyclerView) group.getParent()).getLayoutManager();
            assertEquals(groups.getItemCount() - 1, groups.findLastCompletelyVisibleItemPosition());
            assertTrue(groups.findFirstVisibleItemPosition() > 0);
            // the panel, the keyboard's height and 48dp, leaves the generate button above it
            View panel = group;
            while (panel.getParent() != page.findViewById(R.id.valmedex_bottom_edit_erea).getParent()) {
                panel = (View) panel.getParent();
            }
            int[] panelAt = new int[2];
            int[] generateAt = new int[2];
            panel.getLocationOnScreen(panelAt);
            View generate = page.findViewById(R.id.omni_input_image_upload);
            generate.getLocationOnScreen(generateAt);
            assertTrue(generateAt[1] + generate.getHeight() <= panelAt[1]);

            // a tap on a ratio's card picks it for the task
            ((View) CreateRun.shownText(root, "16:9").getParent()).performClick();
            CreateRun.settle(20, () -> "16:9".equals(model.getTaskModel().taskInfo.arg("aspect_ratio").getValue()));
            assertEquals("16:9", model.getTaskModel().taskInfo.arg("aspect_ratio").getValue());

            // the first toggle scrolls back to the first group
            page.findViewById(R.id.omni_input_first_material_toggle).performClick();
            CreateRun.settle(20, () -> groups.findFirstVisibleItemPosition() == 0);
            assertEquals(0, groups.findFirstVisibleItemPosition());

            // a tap on a model's card picks it, and the picked card and mode read as picked
            ((View) CreateRun.shownText(root, "O1").getParent().getParent().getParent()).performClick();
            CreateRun.settle(100, () -> pickedColour((View) CreateRun.shownText(root, "O1").getParent().getParent()) == 0xFF1E88E5);
            assertEquals("o1", model.getTaskModel().taskInfo.arg("kolors_version").getValue());
            assertEquals(0xFF1E88E5, pickedColour((View) CreateRun.shownText(root, "O1").getParent().getParent()));
            assertEquals(0xFF26272B, pickedColour((View) CreateRun.shownText(root, "3.0 Omni").getParent().getParent()));
            assertEquals(0, pickedColour(CreateRun.shownText(root, "Video")) >>> 24);

            // the keyboard comes up again (a tap in the prompt): the panel goes, no toggle stays
            // picked, and the toggle opens the panel again
            input.keyboardHelper.getCallback().invoke(true, 900, 0.5f);
            CreateRun.settle(20, () -> CreateRun.shownText(root, "Aspect ratio") == null);
            assertFalse(page.findViewById(R.id.omni_input_first_material_toggle).isSelected());
            page.findViewById(R.id.omni_input_first_material_toggle).performClick();
            CreateRun.settle(20, () -> CreateRun.shownText(root, "Aspect ratio") != null);
            assertNotNull(CreateRun.shownText(root, "Aspect ratio"));
            // a tap on the picked toggle closes the panel and unpicks it; the next tap opens it again
            page.findViewById(R.id.omni_input_first_material_toggle).performClick();
            CreateRun.settle(20, () -> CreateRun.shownText(root, "Aspect ratio") == null);
            assertFalse(page.findViewById(R.id.omni_input_first_material_toggle).isSelected());
            page.findViewById(R.id.omni_input_first_material_toggle).performClick();
            CreateRun.settle(20, () -> CreateRun.shownText(root, "Aspect ratio") != null);
            assertNotNull(CreateRun.shownText(root, "Aspect ratio"));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
            NavigationBarHelper.navBarHeight = -1;
        }
    }
}
