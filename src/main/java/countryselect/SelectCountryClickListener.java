/*
 * Passes a click on a country name row to the adapter's OnCountrySelectedListener, with the
 * presenter's countryName.
 */
package countryselect;

import android.view.View;

import com.velbeno.login.userlogin.selectcountry.CountryNameAdapter;

public final class SelectCountryClickListener implements View.OnClickListener {
    public final CountryNameAdapter.CountryNamePresenter presenter;

    public SelectCountryClickListener(CountryNameAdapter.CountryNamePresenter countryNamePresenter) {
        this.presenter = countryNamePresenter;
    }

    @Override
    public final void onClick(View view) {
        CountryNameAdapter.CountryNamePresenter countryNamePresenter = this.presenter;
        CountryNameAdapter.OnCountrySelectedListener onCountrySelectedListener = countryNamePresenter.adapter.itemClickListener;
        // The listener is read when the click happens, so setting or clearing it after binding
        // still takes effect; with none set, the click does nothing.
        if (onCountrySelectedListener != null) {
            onCountrySelectedListener.onCountrySelected(countryNamePresenter.countryName);
        }
    }
}
