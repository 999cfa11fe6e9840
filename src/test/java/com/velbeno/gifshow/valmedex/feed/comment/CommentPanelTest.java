/*
 * These Robolectric tests drive a feed page's comment panel against a local BackendServer, and
 * they read and change its Store directly. Each test signs in a store user by giving it a session
 * token and setting QCurrentUser to match. It then opens the feed through the router link, taps
 * the comment button, acts on rows, footers and dialogs, and checks both the store and the
 * CommentAdapter. The choreographer stays paused throughout, so frames run only as waitFor
 * advances the main looper. footer and replyName lay the window out by hand before they read any
 * row.
 */
package com.velbeno.gifshow.valmedex.feed.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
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
    /**
     * A new server starts before each test, with its own Store, and is shut down after it.
     */
    private BackendServer backend;
    /**
     * Holds AppContextHolder.CHANNEL as it was before the test, so stopBackend can write it back.
     */
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // With the choreographer paused, frames run only as waitFor moves the main looper's clock
        // in 16 ms steps.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // Ends every activity the test opened before the signed-in user and the server are reset.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theCommentButtonShowsTheWorksCommentsAndANewCommentGoesToTheServerAndTheTop() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Store.User reader = backend.store.users.get(first.userId);
        // The token is "session-" plus the id, so user 7 gets "session-7". The same value goes
        // into the store and into QCurrentUser, so the app's requests carry a token the store
        // holds.
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        Activity feed = open("valmedex://feed?work_id=" + first.workId);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_comment) != null);

        feed.findViewById(R.id.valmedex_work_comment).performClick();
        // The list and its adapter appear only after the panel opens, so each is checked for null
        // before its row count is read.
        waitFor(() -> list(feed) != null && list(feed).getAdapter() != null && list(feed).getAdapter().getItemCount() > 0);

        // tv_bottom_edit opens the input dialog, and the test waits until ShadowDialog reports it
        // showing.
        feed.findViewById(R.id.tv_bottom_edit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.comment_dialog_input)).setText("What a sky");
        box.findViewById(R.id.comment_dialog_send).performClick();

        // stored polls under the store's lock, because the server's handler thread adds the
        // comment.
        waitFor(() -> stored(c -> "What a sky".equals(c.text) && c.userId == reader.id));
        // the new comment heads the list
        waitFor(() -> "What a sky".equals(((CommentAdapter) list(feed).getAdapter()).getItemList().get(0).getComment().getContent().getText()));
    }

    @Test
    public void aCommentsRepliesOpenFoldAndOpenAgainFromWhatWasLoaded() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        // The replies are counted before the panel loads. With 3 replies, one shows and the footer
        // reads "View replies (2)".
        long replies = backend.store.comments.stream().filter(c -> c.parentId == first.id).count();
        Activity feed = open("valmedex://feed?work_id=" + first.workId);
        Store.User reader = backend.store.users.get(first.userId);
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_comment) != null);
        feed.findViewById(R.id.valmedex_work_comment).performClick();
        // the comment shows its first reply and, under it, the count of its further replies
        waitFor(() -> footer(feed) != null && ("View replies (" + (replies - 1) + ")").contentEquals(
                ((TextView) footer(feed).findViewById(R.id.sub_comment_more)).getText()));

        footer(feed).findViewById(R.id.sub_comment_more).performClick();
        // replyRows counts the adapter's reply items (view type 2), not the laid-out children, so
        // off-screen replies count too.
        waitFor(() -> replyRows(feed) == replies);
        // the replies leave the server: shown again, they can only come from what was loaded
        synchronized (backend.store) {
            // The removal runs under the store's monitor, the one stored() reads under.
            backend.store.comments.removeIf(c -> c.parentId == first.id);
        }

        // Folding leaves just the first reply row, as before the expand.
        footer(feed).findViewById(R.id.sub_comment_fold).performClick();
        waitFor(() -> replyRows(feed) == 1);
        footer(feed).findViewById(R.id.sub_comment_more).performClick();
        waitFor(() -> replyRows(feed) == replies);
        // all of them are there again: the footer offers only the fold
        waitFor(() -> footer(feed).findViewById(R.id.sub_comment_more).getVisibility() == View.GONE);
    }

    @Test
    public void aTapOnACommentPostsTheReplyToItAndShowsItUnderIt() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Store.User reader = backend.store.users.get(first.userId);
        // openPanel signs in the comment's author, opens its work and waits for a reply footer.
        Activity feed = openPanel(reader, first.workId);

        // A tap on the comment's frame opens the same input dialog, now as a reply to that
        // comment.
        commentFrame(feed, first).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.comment_dialog_input)).setText("Me too");
        box.findViewById(R.id.comment_dialog_send).performClick();
        // The reply must reach the store with first as its parent and the reader as its author.
        waitFor(() -> stored(c -> "Me too".equals(c.text) && c.parentId == first.id && c.userId == reader.id));
        waitFor(() -> replyName(feed, "Me too") != null);
    }

    @Test
    public void deletingACommentWithRepliesLeavesTheCountTheServerKeeps() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Activity feed = openPanel(backend.store.users.get(first.userId), first.workId);
        // A long press on the comment's own frame opens the options dialog, whose action button
        // deletes it.
        commentFrame(feed, first).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_option_action).performClick();

        // the comment goes with its replies, those not loaded too
        waitFor(() -> !stored(c -> c.id == first.id));
        // The count is taken after the deletion and includes every comment on the work, replies
        // too. If 5 remain, the title must read "5 comment(s)".
        long left = backend.store.comments.stream().filter(c -> c.workId == first.workId).count();
        waitFor(() -> (left + " comment(s)").contentEquals(((TextView) feed.findViewById(R.id.valmedex_comment_count_title)).getText()));
    }

    @Test
    public void aDeletedReplyLeavesTheFooterCountingTheRest() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        // This takes the second reply, so first needs at least two replies, or get() throws
        // NoSuchElementException.
        Store.Comment second = backend.store.comments.stream().filter(c -> c.parentId == first.id).skip(1).findFirst().get();
        long replies = backend.store.comments.stream().filter(c -> c.parentId == first.id).count();
        // The panel is opened signed in as that reply's author.
        Activity feed = openPanel(backend.store.users.get(second.userId), first.workId);
        footer(feed).findViewById(R.id.sub_comment_more).performClick();
        // laid out as time passes: the rows come in
        waitFor(() -> replyRows(feed) == replies && footer(feed) != null && list(feed).getChildCount() == list(feed).getAdapter().getItemCount());
        commentFrame(feed, second).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_option_action).performClick();
        // The deletion drops one reply item from the adapter.
        waitFor(() -> replyRows(feed) == replies - 1);

        footer(feed).findViewById(R.id.sub_comment_fold).performClick();
        // After the fold, one reply shows and the footer counts the others. With 4 replies, one
        // deleted leaves 3: one shown, "View replies (2)".
        waitFor(() -> ("View replies (" + (replies - 2) + ")").contentEquals(((TextView) footer(feed).findViewById(R.id.sub_comment_more)).getText()));
        // opened again, all of them are there: no "Show more replies"
        footer(feed).findViewById(R.id.sub_comment_more).performClick();
        waitFor(() -> replyRows(feed) == replies - 1 && footer(feed).findViewById(R.id.sub_comment_more).getVisibility() == View.GONE);
    }

    @Test
    public void aReplyRowNamesTheReplyItAnswersAndAPlainReplyNamesNoOne() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Store.Comment plain = backend.store.comments.stream().filter(c -> c.parentId == first.id).findFirst().get();
        // addComment gives a comment on the work. Setting parentId and replyToUserId afterwards
        // turns it into a reply to first that answers plain's author.
        Store.Comment answer = backend.store.addComment(first.workId, first.userId, "Thanks");
        answer.parentId = first.id;
        answer.replyToUserId = plain.userId;
        Activity feed = openPanel(backend.store.users.get(first.userId), first.workId);
        footer(feed).findViewById(R.id.sub_comment_more).performClick();
        waitFor(() -> replyName(feed, "Thanks") != null);

        // plain has no replied-to user, so its reply_name stays hidden.
        assertEquals(View.GONE, replyName(feed, plain.text).getVisibility());
        assertEquals(View.VISIBLE, replyName(feed, "Thanks").getVisibility());
        // The answering row shows the store's name for plain's author.
        assertEquals(backend.store.users.get(plain.userId).name, replyName(feed, "Thanks").getText().toString());
    }

    @Test
    public void backClosesTheOpenCommentPanelAndLeavesTheFeedOpen() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Activity feed = open("valmedex://feed?work_id=" + first.workId);
        Store.User reader = backend.store.users.get(first.userId);
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_comment) != null);
        feed.findViewById(R.id.valmedex_work_comment).performClick();
        // isShown holds only while the list and every ancestor are visible and attached.
        waitFor(() -> list(feed) != null && list(feed).isShown());

        feed.onBackPressed();
        waitFor(() -> !list(feed).isShown());
        // Back hid the panel but did not finish the activity.
        assertTrue(!feed.isFinishing());
    }

    @Test
    public void theEndRowUnderTheLastCommentIsShort() throws Exception {
        Store.Comment first = backend.store.comments.get(0);
        Activity feed = openPanel(backend.store.users.get(first.userId), first.workId);
        // end is the adapter's last position, the end row under the comments.
        int end = list(feed).getAdapter().getItemCount() - 1;
        waitFor(() -> footer(feed) != null && list(feed).findViewHolderForAdapterPosition(end) != null);
        // View type 1 is the end row's type, as opposed to the reply rows' type 2.
        assertEquals(1, list(feed).getAdapter().getItemViewType(end));
        // it took the list's whole height: a screen of blank under the comments
        assertTrue(list(feed).findViewHolderForAdapterPosition(end).itemView.getHeight() < list(feed).getHeight() / 4);
    }

    /** Whether the store holds such a comment, read as the server's handlers write it (under the store's lock). */
    private boolean stored(java.util.function.Predicate<Store.Comment> which) {
        // The lock is the Store object's own monitor, shared with the removal in the fold test.
        synchronized (backend.store) {
            return backend.store.comments.stream().anyMatch(which);
        }
    }

    /** The shown reply footer, the list laid out at a phone's size. */
    private static View footer(Activity feed) {
        // Measuring the decor view at exactly 1080 by 2340 and laying it out makes the
        // RecyclerView attach children with real sizes, even though frames are paused. waitFor
        // calls this on each turn.
        View decor = feed.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
        RecyclerView list = list(feed);
        // The list null check lets this run before the panel exists, returning null then.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // A row counts as the footer when it holds sub_comment_more and lacks tv_like_count.
            // The first such child in layout order is returned.
            if (list.getChildAt(i).findViewById(R.id.sub_comment_more) != null
                    && list.getChildAt(i).findViewById(R.id.tv_like_count) == null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The replied-to name of the first reply row shown with the given text. */
    private static TextView replyName(Activity feed, String text) {
        // footer is called only for its layout, so the children are current.
        footer(feed);
        RecyclerView list = list(feed);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.comment);
            // This matches the first attached child whose comment text equals text, and returns
            // its reply_name view.
            if (comment != null && text.contentEquals(comment.getText())) {
                return list.getChildAt(i).findViewById(R.id.reply_name);
            }
        }
        return null;
    }

    private static View commentFrame(Activity feed, Store.Comment comment) {
        // findViewHolderForAdapterPosition gives a holder only for an attached row, so the comment
        // must be laid out on screen.
        int row = ((CommentAdapter) list(feed).getAdapter()).indexOfComment(String.valueOf(comment.id));
        return list(feed).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.comment_frame);
    }

    private static long replyRows(Activity feed) {
        return ((CommentAdapter) list(feed).getAdapter()).getItemList().stream().filter(n -> n.getViewType() == 2).count();
    }

    private static RecyclerView list(Activity feed) {
        return feed.findViewById(R.id.valmedex_comment_recyclerview);
    }

    private Activity open(String link) {
        // The link goes to ValmeDexRouterActivity. The intent that activity starts is then used to
        // build and set up the feed activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class);
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, intent).setup().get();
        return Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 200 turns, each advancing looper time by 16 ms and sleeping 20 ms
        // of real time for the server's threads. That gives up to 3.2 s of looper time before the
        // final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The work's feed page with its comment panel open, signed in as the reader. */
    private Activity openPanel(Store.User reader, long workId) throws Exception {
        // The token is set before the feed opens, so the page's first requests are already signed
        // in.
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        Activity feed = open("valmedex://feed?work_id=" + workId);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_comment) != null);
        feed.findViewById(R.id.valmedex_work_comment).performClick();
        // A shown footer means the panel has loaded a comment with replies.
        waitFor(() -> footer(feed) != null);
        return feed;
    }
}
