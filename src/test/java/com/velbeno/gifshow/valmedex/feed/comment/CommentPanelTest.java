package com.velbeno.gifshow.valmedex.feed.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theCommentButtonShowsTheWorksCommentsAndANewCommentGoesToTheServerAndTheTop() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Store.User reader = backend.store.users.get(first.userId);
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        Activity feed = open("valmedex://feed?work_id=" + first.workId);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_comment) != null);

        feed.findViewById(R.id.valmedex_work_comment).performClick();
        waitFor(() -> list(feed) != null && list(feed).getAdapter() != null && list(feed).getAdapter().getItemCount() > 0);

        feed.findViewById(R.id.tv_bottom_edit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.comment_dialog_input)).setText("What a sky");
        box.findViewById(R.id.comment_dialog_send).performClick();

        waitFor(() -> backend.store.comments.stream().anyMatch(c -> "What a sky".equals(c.text) && c.userId == reader.id));
        // the new comment heads the list
        waitFor(() -> "What a sky".equals(((CommentAdapter) list(feed).getAdapter()).getItemList().get(0).getComment().getContent().getText()));
    }

    private static RecyclerView list(Activity feed) {
        return feed.findViewById(R.id.valmedex_comment_recyclerview);
    }

    private Activity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class);
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, intent).setup().get();
        return Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
