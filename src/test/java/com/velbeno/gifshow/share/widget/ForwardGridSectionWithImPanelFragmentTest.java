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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forward panel with IM contacts, shown on a page with friends, a share entry and a "more"
 * row (three groups, so the friends row picks instead of sending at once): picking two friends
 * brings up the message bar, and Send hands the message with both to the IM service and closes
 * the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ForwardGridSectionWithImPanelFragmentTest {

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
            return Collections.singletonList(target);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(ForwardGridSectionWithImPanelFragment panel, int index) {
        RecyclerView rows = panel.getSharePanelFragment().getRecyclerView();
        RecyclerView cells = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        return cells.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void twoFriendsPickedGetTheMessageAndThePanelCloses() {
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        Friend alice = new Friend("101", "Alice");
        Friend bob = new Friend("102", "Bob");
        ShareGroup friends = new ShareGroup("IM", new ArrayList<>(Arrays.asList(alice, bob)));
        friends.title = "Send to friends";
        ShareGroup share = new ShareGroup("share",
                new ArrayList<>(Collections.singletonList(new ShareItem(new ShareModels.Operation("COPY_LINK", "Copy link", null)))));
        ShareGroup more = new ShareGroup("more",
                new ArrayList<>(Collections.singletonList(new ShareItem(new ShareModels.Operation("MORE", "More", null)))));
        ForwardGridSectionWithImPanelFragment panel = new ForwardGridSectionWithImPanelFragment();
        panel.setItemProvider(() -> Arrays.asList(friends, share, more));
        panel.show(activity.getSupportFragmentManager(), "forward");
        idle();

        View bar = panel.getSharePanelFragment().getView().findViewById(R.id.forward_im_panel);
        assertFalse(bar.isShown());
        cell(panel, 0).performClick();
        idle();
        cell(panel, 1).performClick();
        idle();
        assertTrue(bar.isShown());
        assertEquals(Arrays.asList(alice.target, bob.target), panel.getSelectedUsers());
        assertEquals("Send", ((TextView) cell(panel, 1).findViewById(R.id.title)).getText().toString());

        ((EditText) bar.findViewById(R.id.editor)).setText("look at this");
        bar.findViewById(R.id.im_panel_send).performClick();
        idle();

        PanelPresenter.SentMessage sent = PanelPresenter.sent.get(PanelPresenter.sent.size() - 1);
        assertEquals(Arrays.asList(alice.target, bob.target), sent.targets);
        assertEquals("look at this", sent.text);
        assertFalse(panel.isAdded());
    }
}
