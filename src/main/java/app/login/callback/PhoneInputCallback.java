/*
 * Applies a picked country code to the phone input's country code view, but only when AccountPrefs
 * holds no country code and the page params mark the phone input as current.
 */
package app.login.callback;

import android.widget.TextView;

import prefs.AccountPrefs;
import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;
import country.CountryPicker;

import util.StringUtils2;

public final class PhoneInputCallback implements CountryPicker.OnPickListener {
    public final PhoneInputPresenter presenter;

    public PhoneInputCallback(PhoneInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPicked(String oldCode, String newCode, int requestCode, String extra) {
        PhoneInputPresenter presenter = this.presenter;
        // With a saved code, a pick leaves the view unchanged; oldCode, requestCode and extra are
        // not read.
        if (StringUtils2.isEmpty(AccountPrefs.getCountryCode()) && presenter.loginPageParams != null && presenter.loginPageParams.get().mCurrentPhoneInput) {
            TextView countryCodeText = presenter.countryCodeView;
            if (countryCodeText != null) {
                countryCodeText.setText(newCode);
            }
        }
    }
}
