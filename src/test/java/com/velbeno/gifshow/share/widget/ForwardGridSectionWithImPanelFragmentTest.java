/*
 * Each case builds share groups from stub friends and plain entries, shows the panel on a fresh
 * page and flushes the main looper after every step so that posted UI work lands. It then reads
 * the outcome through the panel's nested lists, its sections and the presenter's static record of
 * sent messages.
 */
package com.velbeno.gifshow.share.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;
import com.kwai.valmedex.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import imtarget.ImShareOperation;
import imtarget.ShareTargetSource;
import panel.ShareGroup;
import panel.ShareItem;
import sharedata.ShareTarget;
import sharedata.ShareUser;
import sharemodel.ShareModels;
import support.PanelPresenter;
import switches.SwitchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forward panel with IM contacts, shown on a page with friends, a share entry and a "more"
 * row (three groups, so the friends row picks instead of sending at once): picking two friends
 * brings up the message bar, and Send hands the message with both to the IM service and closes
 * the panel. With the multi-target share on, leaving multi-select puts the "last share" entry,
 * which multi-select took out, back in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ForwardGridSectionWithImPanelFragmentTest {

    /**
     * A contact cell. It wraps an IM operation for the panel and, as a target source, reports one
     * share target built from the same id and name. Its viewType is 1, the same value the second
     * case gives the aggregate entry.
     */
    static final class Friend extends ShareItem implements ShareTargetSource {
        final ShareTarget target;

        Friend(String id, String name) {
            super(operation(id, name));
            ShareIMInfo info = new ShareIMInfo();
            info.mUserInfo = new ShareUser(id, name, null);
            target = new ShareTarget(0, info);
            viewType = 1;
        }

        private static ImShareOperation operation(String id, String name) {
            ImShareOperation operation = new ImShareOperation("IM", name, null);
            operation.userInfo = new imtarget.ImUserInfo();
            operation.userInfo.userId = id;
            operation.userInfo.following = true;
            return operation;
        }

        @Override
        public List<ShareTarget> getShareTargets() {
            // Returns the same target held in the field, so both cases can compare the selected
            // and sent lists against that one object.
            return Collections.singletonList(target);
        }
    }

    private static GifshowActivity page() {
        return Robolectric.buildActivity(GifshowActivity.class).setup().get();
    }

    private static ShareGroup group(String id, ShareItem... items) {
        return new ShareGroup(id, new ArrayList<>(Arrays.asList(items)));
    }

    private static ShareItem entry(String id, String title) {
        return new ShareItem(new ShareModels.Operation(id, title, null));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The outer list's first holder carries an inner grid, and the index picks a cell within that
     * grid. Both lookups give null when that position has no laid-out holder, so call this only
     * after idle() has let the lists lay out.
     */
    private static View cell(ForwardGridSectionWithImPanelFragment panel, int index) {
        RecyclerView rows = panel.getSharePanelFragment().getRecyclerView();
        RecyclerView cells = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        return cells.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void twoFriendsPickedGetTheMessageAndThePanelCloses() {
        GifshowActivity activity = page();
        Friend alice = new Friend("101", "Alice");
        Friend bob = new Friend("102", "Bob");
        ShareGroup friends = group("IM", alice, bob);
        friends.title = "Send to friends";
        ShareGroup share = group("share", entry("COPY_LINK", "Copy link"));
        ShareGroup more = group("more", entry("MORE", "More"));
        ForwardGridSectionWithImPanelFragment panel = new ForwardGridSectionWithImPanelFragment();
        panel.setItemProvider(() -> Arrays.asList(friends, share, more));
        panel.show(activity.getSupportFragmentManager(), "forward");
        // Lets the dialog and its lists be created and laid out before any cell is looked up.
        idle();

        View bar = panel.getSharePanelFragment().getView().findViewById(R.id.forward_im_panel);
        // No pick yet, so the message bar stays hidden.
        assertFalse(bar.isShown());
        cell(panel, 0).performClick();
        idle();
        cell(panel, 1).performClick();
        idle();
        assertTrue(bar.isShown());
        assertEquals(Arrays.asList(alice.target, bob.target), panel.getSelectedUsers());
        // After the second pick, the second cell's title reads Send.
        assertEquals("Send", ((TextView) cell(panel, 1).findViewById(R.id.title)).getText().toString());

        ((EditText) bar.findViewById(R.id.editor)).setText("look at this");
        bar.findViewById(R.id.im_panel_send).performClick();
        idle();

        // Takes the last recorded message, since the list is static and may hold messages sent
        // earlier in the run.
        PanelPresenter.SentMessage sent = PanelPresenter.sent.get(PanelPresenter.sent.size() - 1);
        assertEquals(Arrays.asList(alice.target, bob.target), sent.targets);
        assertEquals("look at this", sent.text);
        // The panel is no longer attached to the fragment manager, so sending closed it.
        assertFalse(panel.isAdded());
    }

    @Test
    public void leavingMultiSelectPutsTheLastShareEntryBack() {
        // The switch is global, so the finally block turns it back off for the other cases.
        SwitchConfig.put("imShareN", true);
        try {
            Friend alice = new Friend("101", "Alice");
            Friend bob = new Friend("102", "Bob");
            ImShareOperation lastShare = new ImShareOperation("IM", "Last share", null);
            lastShare.aggregate = true;
            ShareItem aggregate = new ShareItem(lastShare);
            aggregate.viewType = 1;
            ForwardGridSectionWithImPanelFragment panel = new ForwardGridSectionWithImPanelFragment();
            panel.setItemProvider(() -> Arrays.asList(group("IM", aggregate, alice, bob),
                    group("share", entry("COPY_LINK", "Copy link")), group("more", entry("MORE", "More"))));
            panel.show(page().getSupportFragmentManager(), "forward");
            idle();

            // Index 1 is Alice, because the aggregate entry sits at 0. Her long press enters
            // multi-select, and the first section then holds only the two friends.
            cell(panel, 1).performLongClick();
            idle();
            assertEquals(Arrays.asList(alice, bob), panel.getSharePanelFragment().getSections().get(0).getItems());

            // A tap on the area outside the panel content leaves multi-select. The check below
            // shows that the panel stays open.
            panel.getDialog().findViewById(R.id.touch_outside).performClick();
            idle();
            assertEquals(Arrays.asList(aggregate, alice, bob),
                    panel.getSharePanelFragment().getSections().get(0).getItems());
            assertTrue(panel.isAdded());
        } finally {
            SwitchConfig.put("imShareN", false);
        }
    }
}
