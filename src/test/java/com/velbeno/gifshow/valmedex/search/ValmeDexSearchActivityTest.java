/*
 * Two tests of the search activity. The first opens search from the feed title's search action and
 * checks that a padded keyword swaps the history for a results container whose argument is the
 * trimmed keyword. The second checks that a rightward swipe across the empty page finishes the
 * activity. Teardown destroys every open activity and unpauses the choreographer, since the pause
 * is static and would carry into later tests.
 */
package com.velbeno.gifshow.valmedex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bramevio.ValmeDexPageJumper;
import app.insets.ClickDebouncer;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.search.history.ValmeDexSearchHistoryFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexSearchActivityTest {

    @Test
    public void searchFromTheFeedTitleShowsTheKeywordsResultsInPlaceOfTheHistory() {
        // A plain activity to start the feed from; its started intent builds the feed.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the jumper drops a tap within 800 ms of the last one: no tap yet, and well past boot
        ClickDebouncer.lastClickTime = 0L;
        // With the click time reset to 0, one second of clock takes the jump past the 800 ms
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, caller, "ValmeDexMyLikeFragment",
                ValmeDexHomeListViewModel.class, "MY_LIKE", null, false, "", 0, 128, null);
        // the feed's FPS collector posts a frame callback every frame while the page is resumed
        ShadowChoreographer.setPaused(true);
        // Builds the feed from the intent the jumper started.
        ValmeDexHomeFeedActivity feed = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // the search action the activity banner puts in the feed's title
        ValmeDexHomeFeedViewModel feedModel = (ValmeDexHomeFeedViewModel) ((FenmeRexFragment) feed.fragment).getPage().model();
        // The first title action is the search action.
        ValmeDexPageTitle.Action search = ((ValmeDexPageTitle.PageTitleModel) feedModel.stateModel.getUiModel()).getActions().get(0);
        // The listener is called with a null view, so it must not read its argument.
        search.getAction().onClick(null);
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        ValmeDexSearchFragment fragment = (ValmeDexSearchFragment) page.fragment;
        FragmentManager children = fragment.getChildFragmentManager();
        // The page opens on the history before any search.
        assertTrue(children.findFragmentById(R.id.child_fragment_container) instanceof ValmeDexSearchHistoryFragment);

        fragment.searchInput.setText("  cat ");
        fragment.searchButton.performClick();
        children.executePendingTransactions();

        Fragment results = children.findFragmentById(R.id.child_fragment_container);
        assertTrue(results instanceof ValmeDexSearchResultContainerFragment);
        // The leading and trailing spaces are trimmed before the keyword is passed as
        // "arg_keyword".
        assertEquals("cat", results.getArguments().getString("arg_keyword"));
    }

    @Test
    public void aSwipeRightAcrossThePagesEmptyHistoryClosesIt() {
        // the swipe layout followed only a gesture that a child took, so a swipe over the empty page did nothing
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        // Lays out the window so the decor view has a real size to swipe across.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = page.getWindow().getDecorView();
        // The swipe runs along a line at 60% of the window's height.
        float y = decor.getHeight() * 0.6f;
        float width = decor.getWidth();
        long down = SystemClock.uptimeMillis();
        // Down at 5% of the width; ten moves 16 ms apart each add 8.5%, reaching 5% + 10 × 8.5% =
        // 90%.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.05f, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, width * (0.05f + i * 0.085f), y, 0));
        }
        // Up at 90% of the width at 176 ms, one step after the last move.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, width * 0.9f, y, 0));
        assertTrue(page.isFinishing());
    }

    @After
    public void resumeFrames() {
        // Destroys open activities first, then lets frames run again for later tests.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
    }
}
