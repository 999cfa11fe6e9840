/*
 * Robolectric tests, on a 411 by 891 dp xxhdpi screen, of the identity strip in the create page's
 * omni input panel. Each test opens the page through CreateRun and taps the preview container to
 * bring up the panel. Strip entries are found by walking the view tree for valmedex_identity_name
 * views that carry text, using collect, nameViews and names. The first test checks the entries'
 * order and that each name lies fully on screen. The second empties the identity list through the
 * view model and checks that the empty tip gets its full height inside the strip.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import app.valmedex.omni.OmniEditViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The create page's character strip: the user's characters show side by side after Create, each
 * on screen (a row took the strip's whole width, so only Create showed and the characters lay
 * beyond the screen's edge). The panel's strips do not page, so none ends with the list footer's
 * "No more content".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CharacterStripTest {

    @Test
    public void theUsersCharactersShowBesideCreate() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            // Two IDENTITY assets give Mia exactly two characters, so with Create the strip should
            // hold three names.
            Store.User mia = run.signIn(run.backend.store.addUser("Mia Chen"));
            run.backend.store.addAsset(mia.id, "IDENTITY", "Keeper", true);
            run.backend.store.addAsset(mia.id, "IDENTITY", "Cat", true);
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            CreateRun.settle(20, () -> false);
            page.findViewById(R.id.valmedex_preview_container).performClick();
            View panel = page.findViewById(R.id.valmedex_omni_input_root);
            // Waits, with a limit of 40, until three named entries exist in the panel.
            CreateRun.settle(40, () -> names(panel).size() == 3);

            // Cat comes before Keeper, the reverse of the order in which they were added.
            assertEquals(List.of("Create", "Cat", "Keeper"), names(panel));
            Rect screen = new Rect(0, 0, panel.getRootView().getWidth(), panel.getRootView().getHeight());
            for (TextView name : nameViews(panel)) {
                Rect shown = new Rect();
                // getGlobalVisibleRect returns false when nothing shows. Together with
                // screen.contains, it requires each name to lie wholly inside the root view's
                // bounds.
                assertTrue(name.getText() + " is on screen", name.getGlobalVisibleRect(shown) && screen.contains(shown));
            }
            // The panel must hold no load-more footer.
            assertNull(panel.findViewById(R.id.valmedex_load_more));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    @Test
    public void anEmptiedStripShowsItsWholeEmptyTip() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            controller = CreateRun.openCreatePage("omni_video");
            ValmeDexCreateRnActivity page = controller.get();
            CreateRun.settle(20, () -> false);
            page.findViewById(R.id.valmedex_preview_container).performClick();
            View panel = page.findViewById(R.id.valmedex_omni_input_root);
            CreateRun.settle(40, () -> !names(panel).isEmpty());
            View list = nameViews(panel).get(0);
            // Climbs from a name up to the enclosing id_recycle_view list. The strip is two
            // parents above that list.
            while (list.getId() != R.id.id_recycle_view) {
                list = (View) list.getParent();
            }
            View strip = (View) list.getParent().getParent();
            // inputs at the limit keep only the characters they use: here none, so the strip empties
            OmniEditViewModel omni = ((ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model()).getTaskModel();
            // Setting an empty list on the identity list view model is what empties the strip.
            omni.inputViewModel.identityListViewModel.setDataList(List.of());
            CreateRun.settle(20, () -> strip.findViewById(R.id.valmedex_tip_text) != null && strip.findViewById(R.id.valmedex_tip_text).isShown());
            TextView tip = strip.findViewById(R.id.valmedex_tip_text);

            assertEquals("Nothing here yet", tip.getText().toString());
            // its icon and its line of text get their height (the 88dp strip cut them to the icon's top)
            int needed = tip.getCompoundPaddingTop() + tip.getLayout().getHeight() + tip.getCompoundPaddingBottom();
            assertTrue(tip.getHeight() + " px for " + needed, tip.getHeight() >= needed);
            Rect stripShown = new Rect();
            strip.getGlobalVisibleRect(stripShown);
            Rect shown = new Rect();
            tip.getGlobalVisibleRect(shown);
            // A visible rect as tall as the tip, and inside the strip's rect, means no part of the
            // tip is clipped.
            assertTrue(shown + " lies whole in the strip " + stripShown, stripShown.contains(shown) && shown.height() == tip.getHeight());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    private static List<TextView> nameViews(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        List<TextView> names = new ArrayList<>();
        for (View view : found) {
            // Only identity names that carry text are counted.
            if (((TextView) view).getText().length() > 0) {
                names.add((TextView) view);
            }
        }
        return names;
    }

    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (TextView view : nameViews(root)) {
            names.add(view.getText().toString());
        }
        return names;
    }

    /**
     * A depth-first walk that visits a view before its children, so names come out in view-tree
     * order.
     */
    private static void collect(View view, List<View> found) {
        if (view.getId() == R.id.valmedex_identity_name) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
