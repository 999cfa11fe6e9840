package com.velbeno.gifshow.valmedex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;
import app.insets.ClickDebouncer;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.common.share.ui.ShareBottomSheetDialogFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;
import com.velbeno.gifshow.valmedex.my.background.ValmeDexSingleBackgroundActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import cache.CacheFileNamer;
import cp.CacheDirProvider;
import service.ServiceLocator;
import util.StringUtils2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class MyListsFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theSignedInUsersPagesListTheirPublishedAndLikedWorksAndANewLikeShowsOnReturn() throws Exception {
        Store.User me = new ArrayList<>(backend.store.users.values()).get(1);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        List<String> published = new ArrayList<>();
        Store.Work notLiked = null;
        for (Store.Work work : backend.store.feed(null, null)) {
            if (work.userId == me.id) {
                published.add(work.title);
            }
            if (!backend.store.liked(me, work.id)) {
                notLiked = work;
            }
        }

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openPersonalPage(caller, String.valueOf(me.id), null);
        ActivityController<ValmeDexSingleFragmentActivity> controller =
                Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        FragmentActivity page = controller.get();

        waitFor(() -> titles(published(page)).containsAll(published) && titles(published(page)).size() == published.size());
        waitFor(() -> titles(liked(page)).equals(liked(me)));
        assertTrue(liked(me).size() > 1);
        // the published tab's foot keeps the liked tab's room under its last row, where the me tab's
        // bottom bar lies (it kept none: the last row and "No more content" lay under the bar)
        waitFor(() -> footer(page, ValmeDexMyPublishedFragment.class) != null && footer(page, ValmeDexMyLikeFragment.class) != null);
        assertTrue(footer(page, ValmeDexMyLikeFragment.class).getPaddingBottom() > 0);
        assertEquals(footer(page, ValmeDexMyLikeFragment.class).getPaddingBottom(), footer(page, ValmeDexMyPublishedFragment.class).getPaddingBottom());

        // a like elsewhere (the store has it, the app's like callbacks set the flag) of an older work
        // than some liked before: back on the page's liked tab, the list shows it first
        ((ViewPager) page.findViewById(R.id.valmedex_page_my_viewpage)).setCurrentItem(1, false);
        backend.store.likes.add(me.id + ":" + notLiked.id);
        KeyValueStore.INSTANCE.put("change_like", true);
        controller.pause().resume();
        String title = notLiked.title;
        waitFor(() -> titles(liked(page)).contains(title));
        assertEquals(liked(me), titles(liked(page)));
    }

    @Test
    public void aTapOnAPublishedWorkOpensTheFeedOfTheUsersPublishedWorksAtThatWork() throws Exception {
        Store.User me = new ArrayList<>(backend.store.users.values()).get(1);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openPersonalPage(caller, String.valueOf(me.id), null);
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the list: the publish button, then the works
        waitFor(() -> titles(published(page)).size() > 1 && secondWork(page) != null);
        // the title bar's Back chip stands as tall as its Edit profile pill (it drew at two thirds of it)
        View back = page.findViewById(R.id.valmedex_title_btn_back);
        assertTrue(back.getHeight() - back.getPaddingTop() - back.getPaddingBottom() >= page.findViewById(R.id.edi_user_info_view).getHeight());

        // as a finger's tap on the second work (the jumper drops a tap within 800 ms of the last one)
        ClickDebouncer.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cell = secondWork(page);
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), opened.getComponent().getClassName());
        // the feed's FPS collector posts a frame callback every frame while the page is resumed
        ShadowChoreographer.setPaused(true);
        // before, the published list's view model was no home feed view model and the feed page
        // stopped with a ClassCastException
        FragmentActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, opened).setup().get();
        List<String> works = titles(published(page));
        waitFor(() -> {
            ViewPager2 pager = feed.findViewById(R.id.valmedex_viewpage2);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() == works.size();
        });
        assertEquals(1, ((ViewPager2) feed.findViewById(R.id.valmedex_viewpage2)).getCurrentItem());

        // the owner's share panel in the feed of their published works offers Delete, and no Report;
        // Delete, confirmed, has the server take the work back and the lists drop it
        String title = works.get(1);
        waitFor(() -> feed.findViewById(R.id.valmedex_work_share) != null);
        feed.findViewById(R.id.valmedex_work_share).performClick();
        waitFor(() -> option(feed, "Delete") != null);
        assertTrue(option(feed, "Report") == null && option(feed, "Download") != null);
        option(feed, "Delete").performClick();
        // the confirmation, in a window of its own over the share panel
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positive) != null);
        // the confirm card alone: its layout, shared by number with the creating info component, held a feed item's gone views
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.valmedex_work_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(() -> !titles(published(page)).contains(title));
        assertTrue(backend.store.feed(null, null).stream().noneMatch(work -> work.title.equals(title)));
    }

    /** The share panel's option with this title shown over the page, or null. */
    private static View option(FragmentActivity activity, String title) {
        for (Fragment sheet : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = sheet instanceof ShareBottomSheetDialogFragment && ((DialogFragment) sheet).getDialog() != null
                    ? ((DialogFragment) sheet).getDialog().findViewById(R.id.recyclerView) : null;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The second work's cover in the published tab's list (after the publish button), or null before it shows. */
    private static View secondWork(FragmentActivity activity) {
        ValmeDexMyPublishedFragment tab = tab(activity, ValmeDexMyPublishedFragment.class);
        View list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.id_recycle_view);
        return list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 2
                ? ((ViewGroup) list).getChildAt(2).findViewById(R.id.valmedex_work_item_cover) : null;
    }

    /** The footer (loading, no more) of that tab's list, or null before it shows. */
    private static View footer(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment tab = tab(activity, type);
        View text = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.valmedex_load_more);
        return text == null ? null : (View) text.getParent();
    }

    /** The published works the store holds as liked by the user, the newest like first. */
    private List<String> liked(Store.User user) {
        List<String> titles = new ArrayList<>();
        for (String like : backend.store.likes) {
            Store.Work work = backend.store.works.get(Long.parseLong(like.substring(like.indexOf(':') + 1)));
            if (like.startsWith(user.id + ":") && work.published) {
                titles.add(0, work.title);
            }
        }
        return titles;
    }

    private static List<ValmeDexSkitWorkMixData> published(FragmentActivity activity) {
        ValmeDexMyPublishedFragment tab = tab(activity, ValmeDexMyPublishedFragment.class);
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((ValmeDexMyPublishedPageViewModel) tab.getPage().model()).getRecycleModel().getDataList();
    }

    private static List<ValmeDexSkitWorkMixData> liked(FragmentActivity activity) {
        ValmeDexMyLikeFragment tab = tab(activity, ValmeDexMyLikeFragment.class);
        return tab == null || tab.getPage() == null ? new ArrayList<>()
                : ((LikeViewModel) tab.getPage().model()).getListViewModel().getDataList();
    }

    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static List<String> titles(List<ValmeDexSkitWorkMixData> works) {
        List<String> titles = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : works) {
            if (work.getTitle() != null && !work.getTitle().isEmpty()) {
                titles.add(work.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void aBackgroundConfirmedInTheEditStateBecomesTheUsersProfileBackground() throws Exception {
        Store.User me = new ArrayList<>(backend.store.users.values()).get(1);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        String picture = backend.store.baseUrl + "static/background_720x1280.png";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openBackgroundTask(caller, picture, 0.0, "image", BackgroundTaskType.VIEW);
        Activity view = Robolectric.buildActivity(ValmeDexSingleBackgroundActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        view.findViewById(R.id.valmedex_background_change).performClick();
        Intent change = shadowOf(view).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(ValmeDexSingleBackgroundActivity.class, change).setup().get();

        edit.findViewById(R.id.valmedex_background_confirm).performClick();

        waitFor(edit::isFinishing);
        assertEquals(picture, me.wallpaper);
    }

    @Test
    public void saveFetchesTheShownBackgroundFromTheServerIntoTheAlbum() throws Exception {
        String picture = backend.store.baseUrl + "static/dunes_1080x720.png";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openBackgroundTask(caller, picture, 0.0, "image", BackgroundTaskType.VIEW);
        Activity view = Robolectric.buildActivity(ValmeDexSingleBackgroundActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        view.findViewById(R.id.valmedex_background_save).performClick();

        // the picture shown, fetched from the server (it went to the system's download manager), and the user is told
        File file = new File(((CacheDirProvider) ServiceLocator.getService(-1504323719)).getCacheDir(),
                CacheFileNamer.name(picture, StringUtils2.md5(picture)));
        waitFor(file::exists);
        waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString().contains("Saved to your album"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
