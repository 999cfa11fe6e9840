package com.velbeno.login.bind.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import f32.PhoneCountryLoader;
import io.reactivex.disposables.CompositeDisposable;
import service.ServiceLocator;
import toast.ToastHelper;
import unnamed.RxUtils;
import util.CountdownProvider;
import util.IntentExtras;

/**
 * The phone and code fields of the bind and change-phone pages: the country code (the device's,
 * or one picked from the country list), the number, the code and its "Get code" label, which
 * sends the code of the page's kind and then counts a minute down before a resend.
 */
public class PhoneCodeForm {

    public final Fragment page;
    public final TextView countryCodeView;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final TextView fetchCode;
    public final int codeType;
    public final CompositeDisposable requests;

    public PhoneCodeForm(Fragment page, View root, int codeType, CompositeDisposable requests) {
        this.page = page;
        this.codeType = codeType;
        this.requests = requests;
        countryCodeView = root.findViewById(R.id.country_code);
        phoneEdit = root.findViewById(R.id.phone_et);
        codeEdit = root.findViewById(R.id.captcha_code_et);
        fetchCode = root.findViewById(R.id.fetch_code_tv);
        countryCodeView.setOnClickListener(v -> pickCountry());
        fetchCode.setOnClickListener(v -> fetch());
        new PhoneCountryLoader(root.getContext(), null, (oldCode, newCode, requestCode, extra) -> {
            if (countryCodeView.length() == 0) {
                countryCodeView.setText(newCode);
            }
        }).start();
    }

    /** Shows a fixed number (the bound one) that the page sends its code to. */
    public void fixPhone(String countryCode, String phone) {
        countryCodeView.setText(countryCode);
        countryCodeView.setEnabled(false);
        phoneEdit.setText(phone);
        phoneEdit.setEnabled(false);
    }

    public String countryCode() {
        return countryCodeView.getText().toString();
    }

    /** The number's digits: one typed in groups ("135 0013 5000") is the number the server keys. */
    public String phone() {
        return phoneEdit.getText().toString().replaceAll("\\D", "");
    }

    public String code() {
        return codeEdit.getText().toString();
    }

    /** A mainland number has 11 digits; any other needs one. */
    public boolean checkPhone() {
        boolean valid = "+86".equals(countryCode()) ? phone().length() >= 11 : !TextUtils.isEmpty(phone());
        if (!valid) {
            ToastHelper.show(page.getString(R.string.phone_login_presenter2_toast));
        }
        return valid;
    }

    public boolean checkCode() {
        if (!checkPhone()) {
            return false;
        }
        if (code().length() != 6) {
            ToastHelper.show(page.getString(R.string.account_code_needed));
            return false;
        }
        return true;
    }

    public void fetch() {
        if (!checkPhone()) {
            return;
        }
        setFetchable(false);
        requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                        .requestMobileCode(countryCode(), phone(), codeType))
                .subscribe(sent -> {
                    ToastHelper.show(page.getString(R.string.account_code_sent));
                    codeEdit.requestFocus();
                    requests.add(CountdownProvider.Holder.countdownProvider.timer(60000L).subscribe(left -> {
                        boolean over = left == 0;
                        setFetchable(over);
                        fetchCode.setText(over ? page.getString(R.string.login_captcha_fetch_code_text)
                                : page.getString(R.string.login_captcha_progress, String.valueOf(left / 1000)));
                    }));
                }, error -> {
                    setFetchable(true);
                    ExceptionHandler.handleException(AppContextHolder.getContext(), error);
                }));
    }

    /** "Get code" on is the link colour; off (sending, counting down) grey, as the login page's. */
    public void setFetchable(boolean on) {
        fetchCode.setEnabled(on);
        fetchCode.setTextColor(page.getResources().getColor(on ? R.color.account_link : R.color.login_captcha_fetch_code_text, null));
    }

    private void pickCountry() {
        if (page.getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) page.getActivity()).startActivityForCallback(
                    new Intent(page.getActivity(), SelectCountryActivity.class), 3, (requestCode, resultCode, data) -> {
                        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                            countryCodeView.setText("+" + IntentExtras.getStringExtra(data, "COUNTRY_CODE"));
                        }
                    });
        }
    }
}
