/*
 * Searches through the search page against a local BackendServer and compares what the pages show
 * with backend.store. It covers four things: the works matching a keyword, the keyword saved in
 * the history prefs, the user card's width and columns, and following or unfollowing from that
 * card, including a relation sent over RxBus. The helpers search, results, shownColumns and
 * waitFor are shared by every test: search types the keyword and commits the results container,
 * results reads the first ready tab's list model, and waitFor pumps the main looper while other
 * threads answer. Setup starts the server and signs in as a visitor; teardown restores the static
 * channel and stops the server.
 */
package com.velbeno.gifshow.valmedex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import prefs.PrefsProvider;

import backend.BackendServer;
import backend.Store;

import follow.FollowRelationEvent;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.search.history.ValmeDexSearchHistoryFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultFragment;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchFromBackendTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void startBackend() throws Exception {
        // Saved because the channel is a static value shared across tests.
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // a visitor: the history is kept under "history_visitor"
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @After
    public void stopBackend() throws Exception {
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aKeywordShowsTheStoresMatchingWorksAndIsKeptInTheHistory() throws Exception {
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        FragmentManager children = search.getChildFragmentManager();

        // an empty query stays on the history
        search.searchInput.setText("   ");
        search.searchButton.performClick();
        children.executePendingTransactions();
        // A blank query adds no results fragment, so the history fragment stays in the container.
        assertTrue(children.findFragmentById(R.id.child_fragment_container) instanceof ValmeDexSearchHistoryFragment);

        ValmeDexSearchResultContainerFragment container = search(page, "an");
        // Results arrive from the server off the main thread; waitFor pumps until the first tab's
        // model holds items.
        waitFor(() -> !results(container).isEmpty());

        List<String> expected = new ArrayList<>();
        // The store's own feed for the keyword gives the expected titles, in the order the page
        // must show them.
        for (Store.Work work : backend.store.feed(null, "an")) {
            expected.add(work.title);
        }
        List<String> shownWorks = new ArrayList<>();
        for (ValmeDexSkitWorkMixData item : results(container)) {
            // Only items with a non-empty title are compared; any other item in the list is left
            // out.
            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                shownWorks.add(item.getTitle());
            }
        }
        // The same titles in the same order: nothing dropped, added or reordered.
        assertEquals(expected, shownWorks);

        // the keyword is kept for the history, the newest last
        String history = PrefsProvider.getPreferences(AppContextHolder.getAppContext(), "search_history_prefs", 0)
                .getString("history_visitor", "");
        // The history is one stored string, and the newest keyword comes at its end.
        assertTrue(history.endsWith("an"));

        // under the user's card (Dana) the works start in both columns of the first screen: the
        // title row the card brings draws nothing and takes no room
        waitFor(() -> shownColumns(container).size() == 2);
    }

    @Test
    public void aLoneWorkUnderAUsersCardStandsInTheLeftColumn() throws Exception {
        // get() throws if the store has no user with that name, failing the test at this line.
        Store.User dana = backend.store.users.values().stream().filter(user -> "Dana".equals(user.name)).findFirst().get();
        // A single published work makes the user's results one card followed by one work, which
        // must then sit in the left column.
        backend.store.addWork(dana.id, "image", "Dana kite story", 720, 960).published = true;
        ValmeDexSearchResultContainerFragment container = search(Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get(), "dana");
        // the card's title row takes the whole row (it took the left column, and the work stood right of an empty one)
        waitFor(() -> !shownColumns(container).isEmpty());
        // Exactly one column, the left, holds a shown work.
        assertEquals(java.util.Set.of(true), shownColumns(container));
    }

    /** The columns (true: the left one) of the first results tab that show a work card within the list's height. */
    private static java.util.Set<Boolean> shownColumns(ValmeDexSearchResultContainerFragment container) {
        // A set, so many cards in one column count once.
        java.util.Set<Boolean> lefts = new java.util.HashSet<>();
        for (Fragment child : container.getChildFragmentManager().getFragments()) {
            if (child instanceof ValmeDexSearchResultFragment && child.getView() != null) {
                RecyclerView list = child.getView().findViewById(R.id.id_recycle_view);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // Only rows holding a work card whose top is above the list's bottom edge
                    // count as shown.
                    if (row.findViewById(R.id.valmedex_work_item) != null && row.getTop() < list.getHeight()) {
                        // With integer division, a list 1080 px wide puts a row left at 0 in the
                        // left column (true) and one left at 540 in the right column (false).
                        lefts.add(row.getLeft() < list.getWidth() / 2);
                    }
                }
                // Returns after the first results tab that has a view; any later tab is not read.
                return lefts;
            }
        }
        return lefts;
    }

    @Test
    public void aUsersNameShowsTheirCardWithTheirPublishedWorks() throws Exception {
        // The first user in the store's iteration order; the search is for that user's name.
        Store.User user = backend.store.users.values().iterator().next();
        ValmeDexSearchResultContainerFragment container = search(Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get(), user.name);
        waitFor(() -> !results(container).isEmpty());

        List<String> expected = new ArrayList<>();
        // All works from the store's feed, kept only if they are this user's, in feed order.
        for (Store.Work work : backend.store.feed(null, null)) {
            if (work.userId == user.id) {
                expected.add(work.title);
            }
        }
        // The first result is the user card; its own list holds the works shown on it.
        ValmeDexSkitWorkMixData card = results(container).get(0);
        assertEquals(user.name, card.getRecoUser().getUserProfile().getUserName());
        List<String> shownWorks = new ArrayList<>();
        for (ValmeDexSkitWorkMixData work : card.getRecoUser().getList()) {
            shownWorks.add(work.getTitle());
        }
        assertEquals(expected, shownWorks);

        // the card takes the whole row of the two-column results list
        waitFor(() -> container.getView().findViewById(R.id.search_user_container) != null
                && container.getView().findViewById(R.id.search_user_container).getWidth() > 0);
        View row = container.getView().findViewById(R.id.search_user_container);
        // Climbs from the card's container to the row that is a direct child of the RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Wider than half the list, so the row spans both columns.
        assertTrue(row.getWidth() > ((RecyclerView) row.getParent()).getWidth() / 2);
    }

    @Test
    public void aUsersCardFollowsThemAndUnfollowsAfterTheDialogAsks() throws Exception {
        // signed in as the second creator, who does not follow the third
        List<Store.User> users = new ArrayList<>(backend.store.users.values());
        Store.User me = users.get(1);
        Store.User user = users.get(2);
        // The same token goes on the store's user and on the app's current user.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get();
        ValmeDexSearchResultContainerFragment container = search(page, user.name);
        // The card and its button are bound only after the server answers.
        waitFor(() -> container.getView() != null && container.getView().findViewById(R.id.follow_btn) != null);
        TextView follow = container.getView().findViewById(R.id.follow_btn);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        // Waits for both the new label and the button to be enabled again before reading the
        // store.
        waitFor(() -> "Following".contentEquals(follow.getText()) && follow.isEnabled());
        // The store keeps a follow as "follower:followed".
        assertTrue(backend.store.follows.contains(me.id + ":" + user.id));

        // following: the unfollow waits for the dialog's OK
        follow.performClick();
        // in a window of its own, over the push-permission dialog the follow opened
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView question = root.findViewById(R.id.content);
        assertEquals("Unfollow this user?", question.getText().toString());
        // Before OK is pressed the follow is still in the store, so the click alone did not
        // unfollow.
        assertTrue(backend.store.follows.contains(me.id + ":" + user.id));
        root.findViewById(R.id.positive).performClick();
        // After OK, both the store entry and the label change.
        waitFor(() -> !backend.store.follows.contains(me.id + ":" + user.id) && "Follow".contentEquals(follow.getText()));
        // QCurrentUser is shared and stopBackend does not reset it, so the test signs out here.
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @Test
    public void aRelationTheUsersProfileReportsStaysOnTheirCardWhenItIsBoundAgain() throws Exception {
        List<Store.User> users = new ArrayList<>(backend.store.users.values());
        Store.User me = users.get(1);
        Store.User user = users.get(2);
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        ValmeDexSearchResultContainerFragment container = search(Robolectric.buildActivity(ValmeDexSearchActivity.class).setup().get(), user.name);
        waitFor(() -> container.getView() != null && container.getView().findViewById(R.id.follow_btn) != null);

        // followed meanwhile; the user's profile page, opening, tells the app so
        backend.store.follows.add(me.id + ":" + user.id);
        FollowRelationEvent event = new FollowRelationEvent();
        event.setUserId(user.id);
        event.setFollowRelation("FOLLOW_FORWARD");
        // The relation reaches the results page only through this event.
        RxBus.INSTANCE.post(event);
        // Delivers the event on the main thread before the model is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The event wrote the relation into the card's profile in the result model.
        assertEquals("FOLLOW_FORWARD", results(container).get(0).getRecoUser().getUserProfile().getFollowRelation());

        View row = container.getView().findViewById(R.id.search_user_container);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        waitFor(() -> "Following".contentEquals(((TextView) container.getView().findViewById(R.id.follow_btn)).getText()));
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    /** The results container after a search for the keyword on the search page. */
    private static ValmeDexSearchResultContainerFragment search(ValmeDexSearchActivity page, String keyword) {
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        search.searchInput.setText(keyword);
        search.searchButton.performClick();
        // Commits the results fragment at once, so the lookup below finds it.
        search.getChildFragmentManager().executePendingTransactions();
        return (ValmeDexSearchResultContainerFragment) search.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
    }

    /** The items the first results tab shows. */
    private static List<ValmeDexSkitWorkMixData> results(ValmeDexSearchResultContainerFragment container) {
        for (Fragment child : container.getChildFragmentManager().getFragments()) {
            // Skips any tab whose page is not set up yet.
            if (child instanceof ValmeDexSearchResultFragment && ((ValmeDexSearchResultFragment) child).getPage() != null) {
                return ((ValmeDexHomeListViewModel) ((ValmeDexSearchResultFragment) child).getPage().model()).getRecycleViewModel().getDataList();
            }
        }
        // A new empty list when no tab is ready, so callers can poll with isEmpty.
        return new ArrayList<>();
    }

    /**
     * Same polling as elsewhere: up to 200 rounds of 16 ms looper time plus 20 ms of real sleep,
     * then a final assert.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
