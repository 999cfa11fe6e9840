/*
 * Handles a tap on a country row by returning the chosen country to whoever started
 * SelectCountryActivity. It splits the item's name-with-code text at the plus sign into a dialing
 * code and a trimmed name, adds the flag drawable name and id, sets RESULT_OK and finishes the
 * activity.
 */
package countryselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velbeno.login.userlogin.selectcountry.CountryItem;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import java.util.Objects;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectCountryActivity activity;

    public CountryItemClickListener(SelectCountryActivity selectCountryActivity) {
        this.activity = selectCountryActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SelectCountryActivity selectCountryActivity = this.activity;
        int indexNone = SelectCountryActivity.INDEX_NONE;
        Objects.requireNonNull(selectCountryActivity);
        try {
            CountryItem countryItem = (CountryItem) selectCountryActivity.countryAdapter.getItem(i);
            // For "China +86", indexOf gives 6, so the code extra is "86" and the name extra is
            // "China". With no plus sign, substring(0, -1) throws; the exception is printed and
            // the activity stays open without a result.
            int indexOf = countryItem.getNameWithCode().indexOf("+");
            Intent intent = new Intent();
            intent.putExtra("COUNTRY_CODE", countryItem.getNameWithCode().substring(indexOf + 1));
            intent.putExtra("COUNTRY_NAME", countryItem.getNameWithCode().substring(0, indexOf).trim());
            intent.putExtra("COUNTRY_FLAG_DRAWABLE_NAME", countryItem.flagDrawableName);
            intent.putExtra("COUNTRY_FLAT_DRAWABLE_ID", countryItem.flagDrawableId);
            selectCountryActivity.setResult(Activity.RESULT_OK, intent);
            selectCountryActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
