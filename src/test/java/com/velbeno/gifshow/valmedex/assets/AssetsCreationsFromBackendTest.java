package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.context.AppContextHolder;
import app.valmedex.assets2.RalviRiaOfMaterialPageViewModel;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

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

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

@RunWith(RobolectricTestRunner.class)
public class AssetsCreationsFromBackendTest {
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
    public void theAssetsTabsCreationsListTheSignedInUsersWorksDraftsIncludedNewestFirst() throws Exception {
        Store.User me = backend.store.users.values().iterator().next();
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        List<Store.Work> mine = new ArrayList<>();
        for (Store.Work work : backend.store.works.values()) {
            if (work.userId == me.id) {
                mine.add(work);
            }
        }
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<String> expected = new ArrayList<>();
        for (Store.Work work : mine) {
            expected.add(String.valueOf(work.id));
        }
        assertTrue(mine.stream().anyMatch(work -> !work.published));

        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        home.findViewById(R.id.valmedex_home_click_area_assets).performClick();

        waitFor(() -> shown(home.getSupportFragmentManager()).size() == expected.size());
        assertEquals(expected, shown(home.getSupportFragmentManager()));
    }

    /** The ids of the works the creations tab lists (its loading placeholders left out). */
    private static List<String> shown(FragmentManager fragments) {
        List<String> ids = new ArrayList<>();
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof FenmeRexFragment && ((FenmeRexFragment) fragment).getPage() != null
                    && ((FenmeRexFragment) fragment).getPage().model() instanceof RalviRiaOfMaterialPageViewModel) {
                for (Object item : ((RalviRiaOfMaterialPageViewModel) ((FenmeRexFragment) fragment).getPage().model()).getItemListModel().getDataList()) {
                    if (item instanceof ValmeDexWorkItem) {
                        ids.add(String.valueOf(((ValmeDexWorkItem) item).workId));
                    }
                }
                return ids;
            }
            if (fragment.isAdded()) {
                List<String> inner = shown(fragment.getChildFragmentManager());
                if (!inner.isEmpty()) {
                    return inner;
                }
            }
        }
        return ids;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
