/*
 * Filters the country list as the user types in the search field, then switches the clear button
 * and side bar to match. Each change builds a match list from either the full list or the previous
 * results and stores the query and results on SelectCountryActivity for the next call. It then
 * hands the list to CountryAdapter and notifies it. The filtering runs while holding the
 * activity's monitor; the visibility switch afterwards does not.
 */
package countryselect;

import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.selectcountry.CountryItem;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import java.util.ArrayList;
import java.util.List;

import util.DimensionUtils;

import widget.SimpleTextWatcher;

public class SearchTextWatcher extends SimpleTextWatcher {
    public final SelectCountryActivity activity;

    public SearchTextWatcher(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.isSupport(SearchTextWatcher.class) && PatchProxy.applyVoidFourRefs(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, SearchTextWatcher.class, "1")) {
            return;
        }
        SelectCountryActivity activity = this.activity;
        String query = s != null ? s.toString() : "";
        // Locks the activity so searchKeyword and filteredCountries are read and replaced together.
        synchronized (activity) {
            // The whole filter-and-install step is skipped when PatchProxy takes the call under
            // SelectCountryActivity key 6.
            if (!PatchProxy.applyVoidOneRefs(query, activity, SelectCountryActivity.class, "6")) {
                List<CountryItem> matches = new ArrayList<>();
                List<CountryItem> shown = matches;
                // An empty query shows the full list and clears the stored query and results, so
                // the next search starts from allCountries.
                if (TextUtils.isEmpty(query)) {
                    shown = activity.allCountries;
                    activity.searchKeyword = null;
                    activity.filteredCountries = null;
                } else {
                    // a longer query only needs to search the previous results
                    List<CountryItem> source = activity.allCountries;
                    String lastQuery = activity.searchKeyword;
                    // Example: after "Ch" the stored results hold its matches. Typing "Chi" starts
                    // with "Ch", so only those rows are scanned. Deleting back to "C" does not
                    // start with "Ch", so allCountries is scanned again.
                    if (lastQuery != null && query.startsWith(lastQuery)) {
                        List<CountryItem> filtered = activity.filteredCountries;
                        if (filtered != null) {
                            source = filtered;
                        }
                    }
                    for (CountryItem item : source) {
                        String name = item.name;
                        // A case-sensitive substring match on name or its search key (the
                        // lower-case pinyin the list stored). A null field counts as no match.
                        if (name == null || !name.contains(query)) {
                            String searchKey = item.pinyin;
                            if (searchKey == null || !searchKey.contains(query)) {
                                continue;
                            }
                        }
                        matches.add(item);
                    }
                    activity.searchKeyword = query;
                    // Here shown is the matches list, so the stored results and the adapter's list
                    // are the same object.
                    activity.filteredCountries = shown;
                }
                CountryAdapter adapter = activity.countryAdapter;
                // The adapter gets the list by reference and must be notified so the list view
                // redraws; PatchProxy key 8 can take over this step.
                if (!PatchProxy.applyVoidOneRefs(shown, adapter, CountryAdapter.class, "8")) {
                    adapter.countries = shown;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Non-empty text shows the clear button and hides the side bar. Empty text makes the
        // button INVISIBLE, so it keeps its space, and shows the side bar again.
        if (s != null && s.toString().length() > 0) {
            DimensionUtils.setVisibility(this.activity.clearButton, View.VISIBLE, true);
            DimensionUtils.setVisibility(this.activity.sideBarLayout, View.GONE, true);
            return;
        }

        DimensionUtils.setVisibility(this.activity.clearButton, View.INVISIBLE, true);
        DimensionUtils.setVisibility(this.activity.sideBarLayout, View.VISIBLE, true);
    }
}
