package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The create page input panel's identity row: its cells (the create entry, then the caller's
 * elements) stand side by side on the screen, each a small cell of its own layout (they were the
 * whole create page's layout, one screen wide each, whose stray identity cell also showed under
 * the page's edit area).
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityRowTest {

    private static void names(View view, List<TextView> found) {
        if (view.getId() == R.id.valmedex_identity_name && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void theIdentityCellsStandSideBySideOnTheScreen() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            run.signIn(run.backend.store.users.values().iterator().next());
            controller = CreateRun.openCreatePage("omni_image");
            ValmeDexCreateRnActivity page = controller.get();
            CreateRun.settle(20, () -> false);
            page.findViewById(R.id.valmedex_preview_container).performClick();
            List<TextView> cells = new ArrayList<>();
            CreateRun.settle(20, () -> {
                cells.clear();
                names(page.getWindow().getDecorView(), cells);
                return cells.size() >= 2;
            });
            assertTrue(cells.size() >= 2);
            assertEquals("Create", cells.get(0).getText().toString());
            int screen = page.getResources().getDisplayMetrics().widthPixels;
            for (TextView name : cells.subList(0, 2)) {
                View cell = (View) name.getParent();
                int[] at = new int[2];
                cell.getLocationOnScreen(at);
                assertTrue(at[0] + cell.getWidth() <= screen);
                assertTrue(cell.getWidth() < screen / 4);
            }
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
