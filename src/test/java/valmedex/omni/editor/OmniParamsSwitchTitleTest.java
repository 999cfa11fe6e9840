package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.valmedex.component.ComponentManager;
import app.valmedex.omni.OmniEditViewModel;
import app.valmedex.component.FenmeRex;

import com.google.gson.JsonElement;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The clip task's params panel: its switch rows' titles ("Generate audio") read light on the panel's
 * dark ground, as the option names do (they were near-black, so a user could not read them). The
 * first toggle shows the groups from the top, where the switch rows stand; the second scrolls to the
 * last group (the clip's duration, as the stand-in offers it), below them, and the duration picked
 * there goes with the task. "Generate audio" switched off, then a model picked (O1, then 3.0 Omni
 * again): the model pick puts the audio and multi-shot arguments back from the store, and it wrote
 * the multi-shot choice under enable_audio, so the task went with audio both off and on.
 */
@RunWith(RobolectricTestRunner.class)
public class OmniParamsSwitchTitleTest {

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

    /**
     * Opens the clip page signed in, with a prompt typed and the keyboard up, and the params panel by
     * the first toggle (its switch rows shown).
     */
    private static ActivityController<ValmeDexCreateRnActivity> openParamsPanel(CreateRun run) throws Exception {
        run.signIn(run.backend.store.users.values().iterator().next());
        ActivityController<ValmeDexCreateRnActivity> controller = CreateRun.openCreatePage("omni_video");
        ValmeDexCreateRnActivity page = controller.get();
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        CreateRun.settle(100, () -> model.getTaskModel().requestStates != null && model.getTaskModel().requestStates.values().stream()
                .anyMatch(state -> state.getStatus() == KLOmniRequestState.Status.SUCCESS));
        page.findViewById(R.id.valmedex_preview_container).performClick();
        ((EditText) page.findViewById(R.id.valmedex_omni_input_editor)).getText().append("a fox in the snow");
        CreateRun.settle(20, () -> false);
        Field manager = FenmeRexPage.class.getDeclaredField("mComponentManager");
        manager.setAccessible(true);
        OmniEditComponent input = null;
        for (FenmeRex<?> component : ((ComponentManager) manager.get(page.getOmniFragment().getPage())).components.values()) {
            input = input != null ? input : inputPanel(component);
        }
        input.keyboardHelper.getCallback().invoke(true, 900, 0.5f);
        page.findViewById(R.id.omni_input_first_material_toggle).performClick();
        View root = page.getWindow().getDecorView();
        CreateRun.settle(20, () -> CreateRun.shownText(root, "Generate audio") != null);
        return controller;
    }

    /** Whether the page has the params answer of its last pick, which its next pick and Generate wait for. */
    private static BooleanSupplier answered(ValmeDexCreateRnActivity page) {
        OmniEditViewModel task = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel();
        return () -> task.requestStates.values().stream().noneMatch(state -> state.getStatus() == KLOmniRequestState.Status.REQUESTING);
    }

    /** Taps Generate, each time once the page has its params answer (a tap before it asks anew), until the backend has the task. */
    private static void generate(CreateRun run, ValmeDexCreateRnActivity page) throws InterruptedException {
        for (int i = 0; i < 3 && run.backend.store.tasks.isEmpty(); i++) {
            CreateRun.settle(100, answered(page));
            page.findViewById(R.id.omni_input_image_upload).performClick();
            CreateRun.settle(100, () -> !run.backend.store.tasks.isEmpty());
        }
    }

    /** A finger's tap on the text: the view under it that takes clicks. */
    private static void tapText(View root, String text) {
        View view = CreateRun.shownText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void theSwitchTitlesReadLightOnThePanel() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            controller = openParamsPanel(run);
            ValmeDexCreateRnActivity page = controller.get();
            View root = page.getWindow().getDecorView();

            TextView title = CreateRun.shownText(root, "Generate audio");
            assertNotNull(title);
            int colour = title.getCurrentTextColor();
            assertTrue(Integer.toHexString(colour), Color.alpha(colour) > 0x80 && Color.red(colour) > 0xC0
                    && Color.green(colour) > 0xC0 && Color.blue(colour) > 0xC0);

            // the second toggle scrolls to the duration; the duration picked goes with the task
            page.findViewById(R.id.omni_input_second_material_toggle).performClick();
            CreateRun.settle(20, () -> CreateRun.shownText(root, "10s") != null);
            ((View) CreateRun.shownText(root, "10s").getParent()).performClick();
            generate(run, page);
            assertTrue(run.backend.store.tasks.values().iterator().next().taskInfo.toString().contains("{\"name\":\"duration\",\"value\":\"10\"}"));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    @Test
    public void aModelPickKeepsAudioOffAndSendsMultiShots() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            controller = openParamsPanel(run);
            ValmeDexCreateRnActivity page = controller.get();
            View root = page.getWindow().getDecorView();

            // a tap on the "Generate audio" switch turns it off
            ViewGroup audioRow = (ViewGroup) CreateRun.shownText(root, "Generate audio").getParent();
            StateSwitchView audio = null;
            for (int i = 0; i < audioRow.getChildCount(); i++) {
                audio = audioRow.getChildAt(i) instanceof StateSwitchView ? (StateSwitchView) audioRow.getChildAt(i) : audio;
            }
            assertNotNull(audio);
            // each pick sends the params request anew, whose answer sets the task's arguments: the next waits for it
            BooleanSupplier answered = answered(page);
            audio.toggle();
            CreateRun.settle(100, answered);
            tapText(root, "O1");
            CreateRun.settle(100, answered);
            tapText(root, "3.0 Omni");
            CreateRun.settle(100, answered);
            generate(run, page);

            List<String> sent = new ArrayList<>();
            for (JsonElement argument : run.backend.store.tasks.values().iterator().next().taskInfo.getAsJsonArray("arguments")) {
                String name = argument.getAsJsonObject().get("name").getAsString();
                if (name.equals("enable_audio") || name.equals("prefer_multi_shots")) {
                    sent.add(name + "=" + argument.getAsJsonObject().get("value").getAsString());
                }
            }
            sent.sort(null);
            assertEquals(List.of("enable_audio=false", "prefer_multi_shots=true"), sent);
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
