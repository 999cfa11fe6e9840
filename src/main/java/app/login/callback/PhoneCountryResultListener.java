package app.login.callback;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.CountryCodePresenter;

import callback.CountryCodeResult;
import app.callback5.ActivityResultListener;
import util.IntentExtras;

// On an OK result with data, stores and shows the country code and publishes the result.
public final class PhoneCountryResultListener implements ActivityResultListener {
    public final CountryCodePresenter presenter;
    public PhoneCountryResultListener(CountryCodePresenter presenter) { this.presenter = presenter; }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        CountryCodePresenter presenter = this.presenter;
        // requestCode is not checked. Nothing here runs when PatchProxy handles the call.
        if (!PatchProxy.applyVoidIntObject(CountryCodePresenter.class, "4", presenter, resultCode, data)
                && resultCode == Activity.RESULT_OK && data != null) {
            presenter.mobileCountryCode.set("+" + IntentExtras.getStringExtra(data, "COUNTRY_CODE"));
            // countryCodeText is used without a null check, so it must be bound. The view shows
            // the code stored just above.
            presenter.countryCodeText.setText(presenter.mobileCountryCode.get());
            // The result is published last, so subscribers see the updated code.
            presenter.selectCountryCodeResultSubject.onNext(new CountryCodeResult(resultCode, data));
        }
    }
}
