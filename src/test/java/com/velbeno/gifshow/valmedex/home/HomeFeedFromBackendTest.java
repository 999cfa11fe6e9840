/*
 * Runs the home activity under Robolectric against a local backend server and checks that the
 * first home tab shows the store's feed. startBackend starts the server and points the app at it
 * before the test, and stopBackend destroys open activities, restores the saved channel and shuts
 * the server down. The test waits for the list model to fill, builds the expected rows from the
 * server's store, and compares them with both the model's rows and the first laid-out card.
 */
package com.velbeno.gifshow.valmedex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedFromBackendTest {
    private BackendServer backend;
    /**
     * Channel read before pointApp, so stopBackend can put the app's channel back for later tests.
     */
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theHomeFeedShowsTheStoresPublishedWorksNewestFirst() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // The home tab's first tab pair holds the list fragment; its page model is where loaded
        // works land.
        ValmeDexHomeListFragment list = (ValmeDexHomeListFragment) activity.getMainPresenter().homeTabFragment.getTabs().get(0).getSecond();
        ValmeDexHomeListViewModel model = (ValmeDexHomeListViewModel) list.getPage().model();
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so posted load
        // results are delivered; stops as soon as the list is non-empty.
        for (int i = 0; i < 100 && model.getRecycleViewModel().getDataList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> expected = new ArrayList<>();
        // Each row reads "title by author, likes" in store feed order, so a work "X" by "Y" with 3
        // likes becomes "X by Y, 3" and must match the item's star count.
        for (Store.Work work : backend.store.feed(null, null)) {
            expected.add(work.title + " by " + backend.store.users.get(work.userId).name + ", " + backend.store.likeCount(work.id));
        }
        List<String> shown = new ArrayList<>();
        for (ValmeDexSkitWorkMixData item : model.getRecycleViewModel().getDataList()) {
            shown.add(item.getTitle() + " by " + item.getUserInfo().getUserName() + ", " + item.getStarNum());
        }
        assertEquals(expected, shown);
        // The joined rows must not contain "Draft" anywhere.
        assertFalse(String.join(";", shown).contains("Draft"));

        // the list's first card shows the newest work
        View card = ((ViewGroup) list.getView().findViewById(R.id.id_recycle_view)).getChildAt(0);
        // The first child of the recycler view is the first laid-out card; its title must equal
        // the first feed work's title.
        assertEquals(backend.store.feed(null, null).get(0).title,
                ((TextView) card.findViewById(R.id.valmedex_work_item_title)).getText().toString());
    }
}
