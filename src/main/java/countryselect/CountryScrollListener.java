/*
 * Keeps the side bar's highlighted letter in step with the country list as it scrolls, using the
 * letter of the first visible row.
 */
package countryselect;

import android.widget.AbsListView;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.selectcountry.CountryItem;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

public class CountryScrollListener implements AbsListView.OnScrollListener {
    public final SelectCountryActivity activity;

    public CountryScrollListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.isSupport(CountryScrollListener.class) && PatchProxy.applyVoidFourRefs(view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount), this, CountryScrollListener.class, "1")) {
            return;
        }
        CountryAdapter adapter = this.activity.countryAdapter;
        // Returns without change when the adapter or side bar is not set yet, or when the first
        // visible position has no item. getItem gives null out of range, so an empty list at
        // position 0 changes nothing.
        if (adapter == null || this.activity.sideBarLayout == null) {
            return;
        }
        CountryItem countryItem = (CountryItem) adapter.getItem(firstVisibleItem);
        if (countryItem == null) {
            return;
        }
        this.activity.sideBarLayout.setCurrentLetter(countryItem.letter);
    }
}
