/*
 * Drives the search pages under Robolectric on a fixed 411x891dp xxhdpi screen, against a local
 * BackendServer started before each test. Setup saves the static channel and signs the app in as a
 * visitor with an empty id and token. Teardown destroys every open activity, puts the channel back
 * and stops the server, in that order. The tests cover four paths: the home tab's search box
 * starting the search activity, a tapped result opening the feed with the same list and position,
 * Clear hiding the history, and the folded history wrapping into two rows.
 */
package com.velbeno.gifshow.valmedex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.evmero.report.EvmeroLogger;
import app.insets.ClickDebouncer;

import backend.BackendServer;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's search box opens the search page, a result's tap opens the feed on the results, and Clear hides the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SearchEntryAndResultTest {
    private BackendServer backend;
    /**
     * AppContextHolder.CHANNEL as it was before the test; it is static, so stopBackend restores it
     * for the next test.
     */
    private String channel;

    @Before
    public void startBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        // pointApp runs right after start and before any activity is built.
        backend.pointApp();
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theHomeSearchBoxOpensTheSearchPage() {
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // Runs posted main-thread work so the home page's views exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> boxes = new ArrayList<>();
        // Collects every view in the window whose text matches the hint string; the first one
        // found is tapped.
        home.getWindow().getDecorView().findViewsWithText(boxes, home.getString(R.string.home_search_hint), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(boxes.isEmpty());
        boxes.get(0).performClick();
        // Reads the intent the click passed to startActivity; Robolectric does not launch it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ValmeDexSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aResultsTapOpensTheFeedOnTheResults() throws Exception {
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        FragmentManager children = search.getChildFragmentManager();
        search.searchInput.setText("a");
        search.searchButton.performClick();
        // Commits the results fragment now rather than on a later frame, so the container can be
        // looked up on the next line.
        children.executePendingTransactions();
        ValmeDexSearchResultContainerFragment container = (ValmeDexSearchResultContainerFragment) children.findFragmentById(R.id.child_fragment_container);
        // A one-element array lets the lambda hand the found tab back out.
        ValmeDexSearchResultFragment[] tab = new ValmeDexSearchResultFragment[1];
        waitFor(() -> {
            for (Fragment child : container.getChildFragmentManager().getFragments()) {
                // a works tab (the users tab's rows hold no work item), whichever tab's answer comes first
                if (child instanceof ValmeDexSearchResultFragment && child.getView() != null
                        && ((RecyclerView) child.getView().findViewById(R.id.id_recycle_view)).getChildCount() > 1
                        && child.getView().findViewById(R.id.valmedex_work_item) != null) {
                    tab[0] = (ValmeDexSearchResultFragment) child;
                    return true;
                }
            }
            return false;
        });
        // the shown tab's report carries the keyword
        assertTrue(EvmeroLogger.currentPage.getParams().contains("\"query_content\":\"a\""));
        // The list and the feed share this model, so the tap's effect is read from it.
        ValmeDexHomeListViewModel model = (ValmeDexHomeListViewModel) tab[0].getPage().model();
        RecyclerView list = tab[0].getView().findViewById(R.id.id_recycle_view);
        // a tap within 800 ms of the last one is dropped (the time is kept across tests)
        ClickDebouncer.lastClickTime = 0L;
        // After the reset to 0, one second of clock puts the tap well past the 800 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int tapped = -1;
        // Scans from the last child, so the lowest work card on screen is tapped; its adapter
        // position is kept to compare with the feed's position.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (list.getChildAt(i).findViewById(R.id.valmedex_work_item) != null) {
                tapped = list.getChildAdapterPosition(list.getChildAt(i));
                list.getChildAt(i).findViewById(R.id.valmedex_work_item).performClick();
                break;
            }
        }

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), started.getComponent().getClassName());
        List<String> shown = new ArrayList<>();
        for (ValmeDexSkitWorkMixData item : model.getRecycleViewModel().getDataList()) {
            shown.add(item.getTitle());
        }
        List<String> paged = new ArrayList<>();
        for (ValmeDexSkitWorkMixData item : model.getWorkListModel().getDataList()) {
            paged.add(item.getTitle());
        }
        // More than one item, so the equal lists below prove a whole page was handed over and not
        // just the tapped card.
        assertTrue(shown.size() > 1);
        // The feed's paged list must hold the same titles in the same order as the results shown.
        assertEquals(shown, paged);
        // The feed opens on the tapped card: its current position equals that card's adapter
        // position.
        assertEquals(Integer.valueOf(tapped), model.getWorkListModel().getCurrentPosition().getValue());
        // the results' work cards are the list's search cards: the tap stamped the source id the feed opens with
        assertEquals(ValmeDexHomeWorkFromType.SEARCH, model.getItemModel().getFromType());
        assertFalse(model.getItemModel().getSourceId().isEmpty());
    }

    @Test
    public void clearingTheHistoryHidesIt() {
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        // the empty box shows no Clear
        assertEquals(View.GONE, search.closeIcon.getVisibility());
        // A search stores "kite" in the history; emptying the box and idling brings the history
        // view back.
        search.searchInput.setText("kite");
        search.searchButton.performClick();
        search.searchInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        View clear = page.findViewById(R.id.delete_history);
        assertTrue(clear.isShown());
        clear.performClick();
        // The same view, checked after the click, is no longer shown.
        assertFalse(clear.isShown());
    }

    /**
     * Native graphics measures text for real, so the keyword chips get true widths and wrap into
     * rows on this screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFoldedHistoryKeepsToTwoRows() {
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        // Ten searched words, more than two rows of chips would hold unfolded on this width.
        for (String word : "lighthouse waterfall mountains sunflowers butterfly snowflake riverbank moonlight raincloud starlight".split(" ")) {
            search.searchInput.setText(word);
            search.searchButton.performClick();
        }
        search.searchInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup keywords = page.findViewById(R.id.keyword_history);
        // Chips in the same row share a top, so the number of distinct tops is the number of rows.
        Set<Integer> rows = new HashSet<>();
        for (int i = 0; i < keywords.getChildCount(); i++) {
            rows.add(keywords.getChildAt(i).getTop());
        }
        assertEquals(2, rows.size());
    }

    /**
     * Polls up to 200 times. Each round advances the main looper by 16 ms and sleeps 20 ms of real
     * time, so work from other threads can post its answer. After about 4 s of sleeping, the final
     * assert fails if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
