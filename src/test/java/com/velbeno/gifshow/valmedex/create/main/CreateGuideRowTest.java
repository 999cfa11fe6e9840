package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import airesponse.OmniItemData;
import backend.Store;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The create page's guide row ("How to create with Omni") shows no wait tip, also in a row view
 * that showed a running clip's tip before (the list reuses row views as it is rebuilt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CreateGuideRowTest {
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
    public void theGuideRowKeepsNoWaitTipOfTheClipRowItsViewShowedBefore() throws Exception {
        run = CreateRun.start();
        Store.User mia = run.signIn(run.backend.store.addUser("Mia Chen"));
        opened = CreateRun.openCreatePage("omni_video");
        ValmeDexCreateRnActivity page = opened.get();

        // a clip task sent from the page's input panel (generate again while its options load)
        page.findViewById(R.id.valmedex_preview_container).performClick();
        CreateRun.settle(20, () -> false);
        ((EditText) page.findViewById(R.id.valmedex_omni_input_editor)).getText().append("a paper boat in a gutter");
        Supplier<Store.Task> task = () -> run.backend.store.tasks.values().stream()
                .filter(sent -> sent.userId == mia.id).findFirst().orElse(null);
        for (int i = 0; i < 10 && task.get() == null; i++) {
            CreateRun.settle(20, () -> false);
            page.findViewById(R.id.omni_input_image_upload).performClick();
            CreateRun.settle(40, () -> task.get() != null);
        }
        assertNotNull(task.get());
        View root = page.getWindow().getDecorView();
        CreateRun.waitFor(() -> shownTip(root) != null);

        // the list hands the guide the row view that shows the running clip's wait tip, as a
        // rebuilt list does (both are clip rows, one view type)
        View tip = shownTip(root);
        assertNotNull(tip);
        RecyclerView list = page.findViewById(R.id.id_recycle_view);
        RecyclerView.ViewHolder clipRow = list.findContainingViewHolder(tip);
        ValmeDexOmniPageViewModel model = (ValmeDexOmniPageViewModel) page.getOmniFragment().getPage().model();
        OmniItemData guide = model.getRecycleViewModel().getDataList().get(0);
        assertEquals(KLOmniLocalType.GuideHeader, guide.getLocalType());
        ((ValmeDexRecycleViewAdapter.ComponentViewHolder<OmniItemData>) clipRow).bind(guide, 0);
        CreateRun.settle(5, () -> false);

        // (the full-screen button is the guide's own)
        assertTrue(clipRow.itemView.findViewById(R.id.iv_full_screen).isShown());
        assertFalse(clipRow.itemView.findViewById(R.id.tv_tip).isShown());
        assertFalse(clipRow.itemView.findViewById(R.id.tv_vip_creating).isShown());
    }

    /** The shown wait tip of a row, or null. */
    private static View shownTip(View view) {
        if (view.getId() == R.id.tv_tip && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownTip(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
