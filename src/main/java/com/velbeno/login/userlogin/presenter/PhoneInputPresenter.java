/*
 * Handles the phone number field of the login page: it binds the country code and phone views,
 * takes shared subjects from injection, and wires everything in subscribeEvents. That method may
 * prefill a saved country code and number, then attaches the input watcher, focus and clear
 * listeners, starts a background country code lookup, subscribes to page-resume, phone-legal,
 * password-login, one-key and keyboard-hiding bus events, and finally shows the keyboard.
 * isPhoneValid judges whether the typed number fits the selected country, and selectCountry opens
 * the country picker.
 */
package com.velbeno.login.userlogin.presenter;

import util.DimensionUtils;
import util.StringUtils2;
import util.ViewFinder;

import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import app.login.callback.RetryClickListener2;
import app.login.callback.ClearInputClickListener;
import app.login.callback.PhoneInputCallback;
import app.login.callback.SubmitClickListener;
import app.login.callback.CountryCodeResultListener;
import app.login.callback.InputFocusListener;
import app.login.callback.AgreementStateConsumer;
import app.login.callback.ModelBindingConsumer;
import app.login.callback.BigButtonVisibilityConsumer;
import app.login.callback.InputStateConsumer;
import app.login.callback.LoginInputWatcher;

import io.reactivex.subjects.PublishSubject;

import kcmp.tag.ValueRef;

import loginmodel.LoginPageParams;

import app.login.phone.PhoneLoginState;

import prefs.AccountPrefs;
import app.account.AccountPreferences;

import f32.PhoneCountryLoader;

import app.placeholder2.Placeholder;

import login4.RoundGradientFactory;

import schedulers.AppSchedulers;

import app.login.keyboard.KeyboardHelper;

public class PhoneInputPresenter extends PresenterV2 {
    public View countryCodeArrow;
    public TextView countryCodeView;
    public EditText phoneEdit;
    public View removePhoneButton;
    public ValueRef<LoginPageParams> loginPageParams;
    public PublishSubject<Boolean> phoneLegalSubject;
    public PublishSubject<Boolean> phoneEmptySubject;
    public PublishSubject<Boolean> pageResumeSubject;
    public PublishSubject<Boolean> passwordLoginSubject;
    public PublishSubject<PhoneLoginState> showOneKeySubject;
    public boolean phoneLegal;
    public boolean loginButtonHidden;
    public RelativeLayout phoneInputLayout;
    public ShapeDrawable inputBackground;

    public PhoneInputPresenter() {
        if (PatchProxy.applyVoid(this, PhoneInputPresenter.class, "1")) {
            return;
        }
        this.phoneLegal = false;
        this.loginButtonHidden = false;
    }

    /**
     * The rule depends on the country code text: for "+86" the number needs at least 11
     * characters, so 11 pass and 10 fail; any other code needs only a non-empty number. Both views
     * must be bound.
     */
    public boolean isPhoneValid() {
        Object result = PatchProxy.apply(this, PhoneInputPresenter.class, "10");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        return ("+86".equals(this.countryCodeView.getText()) && this.phoneEdit.getText().length() >= 11) || (!"+86".equals(this.countryCodeView.getText()) && !StringUtils2.isEmpty(this.phoneEdit.getText()));
    }

    /**
     * This only runs when an activity is attached. The host must be a GifshowActivity, and the
     * chosen country comes back through CountryCodeResultListener under request code 3.
     */
    public final void selectCountry() {
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "11") && getActivity() != null) {
            Intent intent = new Intent(getContext(), SelectCountryActivity.class);
            intent.putExtra("start_enter_page_animation", 2130772087);
            intent.putExtra("activityCloseEnterAnimation", 2130772097);
            ((GifshowActivity) getActivity()).startActivityForCallback(intent, 3, new CountryCodeResultListener(this));
        }
    }

    /**
     * Does nothing without an activity or phone field. It focuses the field, puts the caret after
     * the last character and asks KeyboardHelper to show input after the given delay; any
     * exception is printed and swallowed, leaving the keyboard hidden.
     */
    public final void showKeyboard(int delay) {
        if (PatchProxy.applyVoidInt(PhoneInputPresenter.class, "14", this, delay)) {
            return;
        }
        if (getActivity() == null || this.phoneEdit == null || this.phoneEdit.getText() == null) {
            return;
        }
        try {
            this.phoneEdit.requestFocus();
            EditText editText = this.phoneEdit;
            editText.setSelection(editText.getText().length());
            KeyboardHelper.INSTANCE.showSoftInput(getActivity(), this.phoneEdit, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys match ones LoginCaptchaPresenter injects.
     */
    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, PhoneInputPresenter.class, "2")) {
            return;
        }
        this.loginPageParams = injectRef("LOGIN_PAGE_PARAMS");
        this.phoneLegalSubject = (PublishSubject) injectValue("KEY_IS_INPUT_PHONE_ELEGAL");
        this.phoneEmptySubject = (PublishSubject) injectValue("KEY_IS_USER_INPUT_PHONE_EMPTY");
        this.pageResumeSubject = (PublishSubject) injectValue("KEY_IS_LOGIN_PAGE_RESUME");
        this.passwordLoginSubject = (PublishSubject) injectValue("KEY_IS_PASSWORD_LOGIN");
        this.showOneKeySubject = (PublishSubject) injectValue("KEY_IS_SHOW_LOGIN_TO_ONE_KEY");
    }

    @Override
    public void subscribeEvents() {
        if (PatchProxy.applyVoid(this, PhoneInputPresenter.class, "4")) {
            return;
        }
        // Prefill the last used phone number when allowed
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "7")) {
            // A non-default PatchProxy result decides whether to prefill; otherwise all must hold:
            // a saved country code, no logged-in user, last third platform 12 or 11, and page
            // params that don't ask to hide the bound phone.
            Object obj = PatchProxy.apply(this, PhoneInputPresenter.class, "8");
            boolean shouldFillPhone = false;
            if (obj != PatchProxyResult.class) {
                shouldFillPhone = ((Boolean) obj).booleanValue();
            } else if (!StringUtils2.isEmpty(AccountPrefs.getCountryCode()) && !QCurrentUser.me().isLogined()
                    && (AccountPreferences.getLastThirdPlatform() == 12 || AccountPreferences.getLastThirdPlatform() == 11)) {
                ValueRef<LoginPageParams> valueRef = this.loginPageParams;
                // A null loginPageParams leaves shouldFillPhone false.
                if (valueRef != null && !valueRef.get().mHideUserBindPhone) {
                    shouldFillPhone = true;
                }
            }
            if (shouldFillPhone) {
                // The saved country code is applied even when no saved number exists.
                if (this.countryCodeView != null) {
                    this.countryCodeView.setText(AccountPrefs.getCountryCode());
                }
                String phoneNumber = AccountPrefs.getPhoneNumber();
                if (!StringUtils2.isEmpty(phoneNumber) && this.phoneEdit != null) {
                    // This runs before LoginInputWatcher is attached, so filling in the saved
                    // number does not reach the watcher. The clear button is shown only when a
                    // number was filled.
                    this.phoneEdit.setText(phoneNumber);
                    DimensionUtils.setViewVisibility(this.removePhoneButton, 0, true);
                    this.phoneEdit.setSelection(this.phoneEdit.getText().length());
                }
            }
        }
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "9")) {
            // phoneEdit and removePhoneButton are used here without null checks, so doBindView
            // must have bound them.
            this.phoneEdit.addTextChangedListener(new LoginInputWatcher(this));
            if (this.inputBackground == null) {
                // Created once: same two colours as the code field, but a 12 dp corner radius with
                // a 1 dp stroke.
                this.inputBackground = RoundGradientFactory.INSTANCE.createRoundRectDrawable(new int[]{AppContext.getColor(2131102814), AppContext.getColor(2131102815)}, AppContext.dpToPx(12.0f), AppContext.dpToPx(1.0f));
            }
            this.phoneEdit.setOnFocusChangeListener(new InputFocusListener(this));
            this.removePhoneButton.setOnClickListener(new ClearInputClickListener(this));
        }
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "13")) {
            // Loads the country code in the background. PhoneInputCallback receives the
            // result.
            new PhoneCountryLoader(getContext(), null, new PhoneInputCallback(this)).start();
        }
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "6")) {
            PublishSubject<Boolean> eventSubject = this.pageResumeSubject;
            if (eventSubject != null) {
                // InputStateConsumer runs on each page-resume event.
                autoDispose(eventSubject.subscribe(new InputStateConsumer(this)));
            }
        }
        if (!PatchProxy.applyVoid(this, PhoneInputPresenter.class, "5")) {
            if (this.phoneLegalSubject != null) {
                autoDispose(this.phoneLegalSubject.subscribe(new AgreementStateConsumer(this)));
            }
            PublishSubject<Boolean> eventSubject2 = this.passwordLoginSubject;
            if (eventSubject2 != null) {
                autoDispose(eventSubject2.subscribe(new BigButtonVisibilityConsumer(this)));
            }
            PublishSubject<PhoneLoginState> eventSubject3 = this.showOneKeySubject;
            if (eventSubject3 != null) {
                autoDispose(eventSubject3.subscribe(new ModelBindingConsumer(this)));
            }
            // Placeholder bus events are observed on the main scheduler so HideKeyboardConsumer
            // works on the UI thread; autoDispose ends the subscription with the presenter.
            autoDispose(RxBus.INSTANCE.toObservable(Placeholder.class).observeOn(AppSchedulers.MAIN).subscribe(new HideKeyboardConsumer(this)));
        }
        // Runs after every listener is attached, so a focus change it causes reaches
        // InputFocusListener.
        showKeyboard(1000);
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, PhoneInputPresenter.class, "3")) {
            return;
        }
        this.countryCodeArrow = ViewFinder.findById(rootView, R.id.country_code_arrow);
        this.countryCodeView = (TextView) ViewFinder.findById(rootView, R.id.country_code);
        this.phoneEdit = (EditText) ViewFinder.findById(rootView, R.id.phone_et);
        this.removePhoneButton = ViewFinder.findById(rootView, R.id.remove_phone_num_btn);
        // The arrow and the country code text each get their own click listener.
        ViewFinder.setClickListener(rootView, new RetryClickListener2(this), R.id.country_code_arrow);
        ViewFinder.setClickListener(rootView, new SubmitClickListener(this), R.id.country_code);
        this.phoneInputLayout = (RelativeLayout) ViewFinder.findById(rootView, R.id.phone_input);
    }
}
