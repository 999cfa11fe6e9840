package com.velbeno.gifshow.valmedex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.search.history.ValmeDexSearchHistoryFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexSearchActivityTest {

    @Test
    public void searchingAKeywordShowsItsResultsInPlaceOfTheHistory() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the search action of the page title (valmedex.SearchClickListener) starts it with no extras
        caller.startActivity(new Intent(caller, ValmeDexSearchActivity.class));
        ValmeDexSearchActivity page = Robolectric.buildActivity(ValmeDexSearchActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ValmeDexSearchFragment search = (ValmeDexSearchFragment) page.fragment;
        assertTrue(search.getChildFragmentManager().findFragmentById(R.id.child_fragment_container)
                instanceof ValmeDexSearchHistoryFragment);

        search.searchInput.setText("  cat ");
        search.searchButton.performClick();
        search.getChildFragmentManager().executePendingTransactions();

        Fragment results = search.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
        assertTrue(results instanceof ValmeDexSearchResultContainerFragment);
        assertEquals("cat", results.getArguments().getString("arg_keyword"));
    }
}
