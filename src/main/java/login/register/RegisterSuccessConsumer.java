/*
 * Completes a successful profile submit. It flags the home page to show a registration toast,
 * clears the stored last login mail, and saves the phone number and country code when both are
 * present. It then signals true on finishSubject and closes the activity with RESULT_OK.
 */
package login.register;

import util.StringUtils2;

import android.app.Activity;
import android.content.SharedPreferences;

import prefs.AccountPrefs;
import prefs.EditorCompat;
import session.SessionStore;

public final class RegisterSuccessConsumer implements io.reactivex.functions.Consumer{
    public final RegisterUserInfoPresenter presenter;

    public RegisterSuccessConsumer(RegisterUserInfoPresenter registerUserInfoPresenter){
        this.presenter=registerUserInfoPresenter;

    }

    @Override
    public final void accept(Object userData) {
        SharedPreferences.Editor e = SessionStore.preferences.edit();
        e.putBoolean("HomePageShouldToastRegisterStatus", true);
        EditorCompat.apply(e);
        SessionStore.setLastLoginMail("");
        // Both values must be non-empty; when fragment arguments are absent, both stay "" and
        // nothing is saved.
        if(!StringUtils2.isEmpty(this.presenter.phoneNumber) && !StringUtils2.isEmpty(this.presenter.countryCode)) {
            AccountPrefs.setPhoneNumber(this.presenter.phoneNumber);
            AccountPrefs.setCountryCode(this.presenter.countryCode);
        }

        if(this.presenter.finishSubject != null) {
            this.presenter.finishSubject.onNext(Boolean.valueOf(true));
        }

        this.presenter.getActivity().setResult(Activity.RESULT_OK);
        this.presenter.getActivity().finish();
    }
}
