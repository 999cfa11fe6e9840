/*
 * Hosts assets fragments in a single-fragment activity by passing the fragment class as an extra,
 * then inspects their page view models rather than their views. One test checks the all-assets tab
 * configuration and tab selection by page type. Another waits for the My Projects list to match
 * the signed-in user's works on a local backend. A third checks that jumping to the assets page
 * brings the tab pager back to its first page. The fixed screen qualifiers give host a matching
 * pixel size to lay out against.
 */
package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.myprojects.ValmeDexMyProjectsTabFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import viewmodel.AssetsViewModel;

/** Nothing in the app opens these pages, so they are hosted as the single-fragment page hosts any fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AllAssetsPagesTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theAllAssetsPageBuildsTheAssetsTabsAndSelectsByPageType() {
        FenmeRexFragment fragment = host(ValmeDexAllAssetsTabFragment.class);
        AssetsViewModel model = (AssetsViewModel) fragment.getPage().model();
        assertEquals(3, model.tabConfig().getUiData().getItems().size());
        assertEquals("CREATIVES", model.tabConfig().getUiData().getItems().get(0).getExtras().get("tab_name"));
        // HISTORY_ASSETS selects index 1; MOTION_CONTROL_ASSETS is refused, so selectTab returns
        // false.
        assertTrue(model.selectTab(com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS, null));
        assertEquals(1, model.tabConfig().getUiData().getSelectedIndex());
        assertTrue(!model.selectTab(com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory.PageType.MOTION_CONTROL_ASSETS, null));
    }

    @Test
    public void theMyProjectsTabListsTheUsersWorksFromTheServer() throws Exception {
        BackendServer backend = new BackendServer().start();
        // Saved because pointApp runs against the app context and the channel must be restored
        // afterwards.
        String channel = AppContextHolder.CHANNEL;
        // This class has no @After for the backend, so the finally block resets the user, the
        // channel and the server even when the assertion fails.
        try {
            backend.pointApp();
            Store.User me = backend.store.users.get(backend.store.feed(null, null).get(0).userId);
            me.token = "session-" + me.id;
            QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
            // The expected ids are every work in the store owned by the signed-in user.
            Set<Long> mine = backend.store.works.values().stream().filter(work -> work.userId == me.id).map(work -> work.id).collect(Collectors.toSet());
            CommonAssetsPageViewModel tab = (CommonAssetsPageViewModel) host(ValmeDexMyProjectsTabFragment.class).getPage().model();
            Set<Long> shown = new HashSet<>();
            // Polls for up to 300 rounds until the shown ids equal the expected set. shown is
            // rebuilt each round, and only ValmeDexWorkItem entries count.
            for (int i = 0; i < 300 && !shown.equals(mine); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(20);
                shown.clear();
                // the loading cells are shown until the answer comes
                for (Object item : tab.getItemListModel().getDataList()) {
                    if (item instanceof ValmeDexWorkItem) {
                        shown.add(((ValmeDexWorkItem) item).getWorkId());
                    }
                }
            }
            assertEquals(mine, shown);
        } finally {
            QCurrentUser.me().setId("").setApiServiceToken("");
            AppContextHolder.setChannel(channel);
            backend.shutdown();
        }
    }

    @Test
    public void openingTheAssetsPageFromTheUploadsTabShowsCreationsAgain() {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
        // Moves to page 1 without animation, so the jump has to bring the pager back to 0.
        pager.setCurrentItem(1, false);
        // e.g. a finished generation's "to my page": the assets page, its Creations tab
        ValmeDexPageJumper.INSTANCE.openAssetsPage(activity, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the tab row's re-render wrote the pager's old page back over the selection
        assertEquals(0, pager.getCurrentItem());
    }

    private static FenmeRexFragment host(Class<? extends Fragment> type) {
        // The fragment class goes in as the Serializable extra named fragment, which the host
        // activity reads.
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class).putExtra("fragment", type);
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();
        View decor = page.getWindow().getDecorView();
        // Ten rounds of measure, layout and 16 ms of looper time let views and posted work settle.
        // The size is 1233 by 2673 pixels: the 411dp by 891dp screen times xxhdpi's factor of 3.
        for (int i = 0; i < 10; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1233, 2673);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Returns the first attached fragment of the requested type; if there is none, the test
        // fails with the type named.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (FenmeRexFragment) f;
            }
        }
        throw new AssertionError("not hosted: " + type);
    }
}
