package com.velbeno.gifshow.valmedex.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import backend.BackendServer;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The end of the home feed: after the last works comes the list's footer row, not a screen-tall blank. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeListEndTest {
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
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theFooterAfterTheLastWorkIsARow() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        ValmeDexHomeListFragment list = (ValmeDexHomeListFragment) activity.getMainPresenter().homeTabFragment.getTabs().get(0).getSecond();
        ValmeDexHomeListViewModel model = (ValmeDexHomeListViewModel) list.getPage().model();
        for (int i = 0; i < 100 && model.getRecycleViewModel().getDataList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView recycler = list.getView().findViewById(R.id.id_recycle_view);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());

        View footer = null;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.valmedex_load_more) != null) {
                footer = recycler.getChildAt(i);
            }
        }
        assertNotNull("the footer row is laid out at the list's end", footer);
        assertTrue("footer " + footer.getHeight() + " of a list " + recycler.getHeight() + " high",
                footer.getHeight() < recycler.getHeight() / 4);
        // the stand-in's last page ends with the cursor no_more: the footer says so
        assertEquals(View.VISIBLE, footer.findViewById(R.id.valmedex_load_more).getVisibility());
    }
}
