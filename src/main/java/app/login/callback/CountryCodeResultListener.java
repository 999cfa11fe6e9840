package app.login.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

import app.callback5.ActivityResultListener;
import util.IntentExtras;

// On an OK result with data, shows the picked country code.
public final class CountryCodeResultListener implements ActivityResultListener {
    public final PhoneInputPresenter presenter;
    public CountryCodeResultListener(PhoneInputPresenter presenter) { this.presenter = presenter; }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhoneInputPresenter presenter = this.presenter;
        // requestCode is not checked, so any OK result that carries data counts as a country
        // pick. Nothing here runs when PatchProxy handles the call.
        if (!PatchProxy.applyVoidIntObject(PhoneInputPresenter.class, "12", presenter, resultCode, data)
                && resultCode == Activity.RESULT_OK && data != null) {
            try {
                String countryCode = IntentExtras.getStringExtra(data, "COUNTRY_CODE");
                TextView countryCodeView = presenter.countryCodeView;
                if (countryCodeView != null) {
                    countryCodeView.setText("+" + countryCode);
                }
            } catch (Exception e) {
                // A failure reading the extra or setting the text is printed and swallowed, so the
                // previous code stays on screen.
                e.printStackTrace();
            }
        }
    }
}
