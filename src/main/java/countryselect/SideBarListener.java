/*
 * Scrolls the country list to the first row of the letter picked on the side bar.
 */
package countryselect;

import com.kwai.library.widget.specific.sidebar.SideBarLayout;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

public final class SideBarListener implements SideBarLayout.OnLetterSelectedListener {
    public final SelectCountryActivity activity;

    public SideBarListener(SelectCountryActivity selectCountryActivity) {
        this.activity = selectCountryActivity;
    }

    @Override
    public final void onLetterSelected(String str) {
        SelectCountryActivity selectCountryActivity = this.activity;
        // The string must be non-empty; its first char is compared as given against the
        // upper-cased item letters. A result of -1 means no row has that letter, and the list
        // stays where it is.
        int positionForSection = selectCountryActivity.countryAdapter.getPositionForSection(str.charAt(0));
        if (positionForSection != -1) {
            selectCountryActivity.countryListView.setSelection(positionForSection);
        }
    }
}
