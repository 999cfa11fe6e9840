/*
 * Robolectric tests that open a single work's page by its deep link against a local BackendServer
 * and check what the page shows and what reaches the server: author name and like count, like and
 * download, copying the share link, the sign-in page when nobody is signed in, the avatar's link
 * to the author's page, the follow mark reacting to a follow posted elsewhere, and a clip's first
 * frame, playback and seek. open hands the link to the router activity, then builds the activity
 * the router starts. waitFor drives the main looper until a condition holds or 60 s of real time
 * pass, then asserts it. Tests that need a user pick one from the store and sign in by setting a
 * "session-" token on both the store user and QCurrentUser; the others set no user.
 */
package com.velbeno.gifshow.valmedex.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.velbeno.gifshow.valmedex.common.share.ui.ShareBottomSheetDialogFragment;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import cache.CacheFileNamer;
import cp.CacheDirProvider;
import service.ServiceLocator;
import util.StringUtils2;

import java.io.File;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WorkDetailFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // the feed's FPS collector asks for a frame every frame; paused, frames run as time passes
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
    public void aWorkOpenedByItsLinkShowsItsAuthorAndLikesAndItsLikeAndDownloadReachTheServer() throws Exception {
        // The work at index 1 of the server's feed.
        Store.Work work = backend.store.feed(null, null).get(1);
        Store.User reader = null;
        // The loop keeps the last user who is not the author and has not liked the work, so the
        // like below must add exactly one; the seeded store has to hold such a user.
        for (Store.User user : backend.store.users.values()) {
            if (user.id != work.userId && !backend.store.liked(user, work.id)) {
                reader = user;
            }
        }
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        // Read before the page opens: the page must show this number, and one more after the like.
        int likesBefore = backend.store.likeCount(work.id);

        Activity feed = open("valmedex://feed?work_id=" + work.id);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_item_like_count) != null);
        TextView count = feed.findViewById(R.id.valmedex_work_item_like_count);
        // The author's name is shown with a leading "@".
        assertEquals("@" + backend.store.users.get(work.userId).name,
                ((TextView) feed.findViewById(R.id.valmedex_work_item_user_name)).getText().toString());
        assertEquals(String.valueOf(likesBefore), count.getText().toString());

        feed.findViewById(R.id.valmedex_ll_work_star).performClick();
        // The lambdas below need an effectively final variable, and reader is reassigned in the
        // loop above, so a final copy is captured instead.
        Store.User liker = reader;
        // The server's record is checked first, then the star's selected state, then the count on
        // screen.
        waitFor(() -> backend.store.liked(liker, work.id));
        waitFor(() -> feed.findViewById(R.id.valmedex_work_item_like_state).isSelected());
        assertEquals(String.valueOf(likesBefore + 1), count.getText().toString());

        // share: the panel's download fetches the work's file through the server
        feed.findViewById(R.id.valmedex_work_share).performClick();
        // The sheet fragment can be added before its option rows exist, so rows are waited for
        // separately below.
        waitFor(() -> ((FragmentActivity) feed).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareBottomSheetDialogFragment));
        ShareBottomSheetDialogFragment sheet = (ShareBottomSheetDialogFragment)
                ((FragmentActivity) feed).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareBottomSheetDialogFragment).findFirst().get();
        waitFor(() -> option(sheet, "Download") != null);
        option(sheet, "Download").performClick();
        // The download is matched by the store's "user:work:true" entry for this reader and work.
        waitFor(() -> backend.store.downloads.contains(liker.id + ":" + work.id + ":true"));
        // the work's file, fetched from the address the server gave, in the download cache
        File file = new File(((CacheDirProvider) ServiceLocator.getService(-1504323719)).getCacheDir(),
                CacheFileNamer.name(work.url, StringUtils2.md5(work.url)));
        waitFor(file::exists);
        // and the user is told where it went
        waitFor(() -> toastText() != null && toastText().contains("Saved to your album"));
    }

    /** The words of the latest toast (its own view's text). */
    private static String toastText() {
        // null when there is no toast, when the toast has no custom view, or when that view has no
        // toast_text; callers poll until it is set.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theSharePanelsCopyPutsTheWorksLinkOnTheClipboard() throws Exception {
        Store.Work work = backend.store.feed(null, null).get(0);
        // Here the reader is the work's own author.
        Store.User reader = backend.store.users.get(work.userId);
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        Activity feed = open("valmedex://feed?work_id=" + work.id);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_share) != null);

        feed.findViewById(R.id.valmedex_work_share).performClick();
        waitFor(() -> sheet(feed) != null && option(sheet(feed), "Copy") != null);
        option(sheet(feed), "Copy").performClick();

        // The clipboard is read right after the click with no wait, so the copy has to happen
        // during the click.
        ClipboardManager clipboard = (ClipboardManager) feed.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // contains rather than equals, so text around the link still passes; on failure the
        // message shows what was copied.
        assertTrue(copied, copied.contains(backend.host() + "/h5-app/share?work_id=" + work.id + "&creative_id=" + work.id + "&creative_type=work"));
        // The sheet has to close after the copy.
        waitFor(() -> sheet(feed) == null);
    }

    private static DialogFragment sheet(Activity feed) {
        // The first share sheet fragment, or null while none is added.
        return (DialogFragment) ((FragmentActivity) feed).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareBottomSheetDialogFragment).findFirst().orElse(null);
    }

    @Test
    public void aLikeWhileSignedOutAsksForTheSignInAndSendsNothing() throws Exception {
        // This test signs no one in before opening the page.
        Store.Work work = backend.store.feed(null, null).get(0);
        int likesBefore = backend.store.likeCount(work.id);
        Activity feed = open("valmedex://feed?work_id=" + work.id);
        waitFor(() -> feed.findViewById(R.id.valmedex_ll_work_star) != null);

        feed.findViewById(R.id.valmedex_ll_work_star).performClick();

        // Taken right after the click with no wait, so the sign-in page must be started by the
        // click itself.
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals("com.velbeno.login.userlogin.activity.PhoneLoginActivity", next.getComponent().getClassName());
        // The server's count is checked at once and must not have moved.
        assertEquals(likesBefore, backend.store.likeCount(work.id));
    }

    @Test
    public void aTapOnTheAuthorsAvatarOpensTheAuthorsPage() throws Exception {
        Store.Work work = backend.store.feed(null, null).get(0);
        Activity feed = open("valmedex://feed?work_id=" + work.id);
        // The wait also needs a click listener, since performClick on a view with none does
        // nothing.
        waitFor(() -> feed.findViewById(R.id.valmedex_work_item_user_avatar) != null
                && feed.findViewById(R.id.valmedex_work_item_user_avatar).hasOnClickListeners());

        feed.findViewById(R.id.valmedex_work_item_user_avatar).performClick();

        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(ValmeDexSinglePageActivity.class.getName(), next.getComponent().getClassName());
        // The author's id is passed as a string extra.
        assertEquals(String.valueOf(work.userId), next.getStringExtra("user_id"));
    }

    @Test
    public void aFollowOfTheAuthorMadeElsewhereTakesTheFollowMarkOffTheFeed() throws Exception {
        Store.Work work = null;
        Store.User reader = null;
        // The nested loops keep the last pair of work and user where the user is not the author
        // and the store's follows hold no "follower:author" entry for them.
        for (Store.Work published : backend.store.feed(null, null)) {
            for (Store.User user : backend.store.users.values()) {
                if (user.id != published.userId && !backend.store.follows.contains(user.id + ":" + published.userId)) {
                    work = published;
                    reader = user;
                }
            }
        }
        reader.token = "session-" + reader.id;
        QCurrentUser.me().setId(String.valueOf(reader.id)).setApiServiceToken(reader.token);
        Activity feed = open("valmedex://feed?work_id=" + work.id);
        // the reader does not follow the author: the mark offers the follow
        waitFor(() -> feed.findViewById(R.id.valmedex_work_item_flow_icon) != null
                && feed.findViewById(R.id.valmedex_work_item_flow_icon).getVisibility() == View.VISIBLE);

        // a follow made elsewhere (the author's page) is posted as the app posts it
        long author = work.userId;
        ValmeDexFollowUtils.Companion.onFollowStateDidChange(author, "", "", 2);

        // After the notice the follow mark must be removed from the layout, not only hidden.
        waitFor(() -> feed.findViewById(R.id.valmedex_work_item_flow_icon).getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClipWorkShowsItsFirstFrameAndPlaysItsClipFromWhereItsBarIsDragged() throws Exception {
        // The first work store.feed returns for "video".
        Store.Work work = backend.store.feed("video", null).get(0);
        // the device's player opens the stand-in's clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        // opened as the home list opens it (HOME_RECO): its page is no home tab, so the clip has its seek bar
        Activity feed = open("valmedex://feed?from_type=HOME_RECO&work_id=" + work.id, true);
        waitFor(() -> feed.findViewById(R.id.valmedex_post_cover_video_view) != null);
        PostCoverVideoView video = feed.findViewById(R.id.valmedex_post_cover_video_view);
        waitFor(() -> feed.findViewById(R.id.seek_bar) != null);

        // the clip's first frame shows over the player, which plays the clip the stand-in serves
        waitFor(() -> ((GenericDraweeHierarchy) video.coverImage.getHierarchy()).hasImage());
        // The player exists and is playing before the URL and error checks.
        waitFor(() -> video.player != null && video.player.isPlaying());
        // The player's current URL is the URL the server stores for this work.
        assertEquals(work.url, video.currentCdnUrl.getUrl());
        assertEquals(View.GONE, video.errorView.getVisibility());

        // a drag of its bar to the right, to 60%, plays the clip from there (the bar's release seeked nothing) and
        // the page stays (the page's drag-to-dismiss took the drag and closed it)
        View bar = feed.findViewById(R.id.seek_bar);
        // The bar's top-left corner in window coordinates, where the touch events below are aimed.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // Eleven events at the bar's vertical middle: DOWN at 10% of its width, moves at 15% to
        // 55%, and UP at i = 10, at 0.1 + 0.05 * 10 = 60%, each followed by 16 ms of looper time.
        for (int i = 0; i <= 10; i++) {
            feed.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i == 0
                    ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    at[0] + bar.getWidth() * (0.1f + 0.05f * i), at[1] + bar.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Half a second of looper time for the seek and playback to take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The media info gives the clip 5,000 ms, so 60% is 3,000 ms; the check accepts 2,500 ms
        // and up, and isFinishing shows the page was not closed.
        assertTrue(video.player.getMediaPlayer().getCurrentPosition() >= 2_500 && !feed.isFinishing());
    }

    /** Hands the link to the app's router page and starts the page it opens. */
    private Activity open(String link) {
        // Opens without the shrink animation.
        return open(link, false);
    }

    /** As above; shrink: as the home list opens it, with the page's shrink animation and its drag-to-dismiss. */
    private Activity open(String link, boolean shrink) {
        // ACTION_VIEW with the link as data, aimed at the router activity explicitly so
        // Robolectric can build it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class);
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, intent).setup().get();
        // The router's setup only records the intent it starts; the test builds that activity
        // itself, adding the useShrinkAnimation extra.
        return Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, shadowOf(router).getNextStartedActivity().putExtra("useShrinkAnimation", shrink)).setup().get();
    }

    /** The share panel's option with this title, or null while the panel shows none. */
    private static View option(DialogFragment sheet, String title) {
        // Null until the dialog exists, and only rows already laid out are searched.
        RecyclerView options = sheet.getDialog() == null ? null : sheet.getDialog().findViewById(R.id.recyclerView);
        for (int i = 0; options != null && i < options.getChildCount(); i++) {
            // The title is compared by content, since getText returns a CharSequence, not a
            // String.
            if (title.contentEquals(((TextView) options.getChildAt(i).findViewById(R.id.title)).getText())) {
                return options.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Runs the main looper until done holds. The stand-in answers and the app reads its answers on other threads,
     * which a busy machine may hold up for many seconds: this waits up to 60 s of real time, not a count of turns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is in wall-clock time; looper time moves 16 ms per turn on its own.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        // Asserted once more after the loop, so a timeout fails here rather than passing silently.
        assertTrue(done.getAsBoolean());
    }
}
