/*
 * Shows the phone country code on the login form and opens the country picker when that row is
 * tapped. doInject supplies the injected code, and doBindView supplies the layout and text views.
 * onBind needs both before it wires the click listener and fills in the code text.
 */
package com.velbeno.login.userlogin.presenter;

import util.IntentExtras;
import util.StringUtils2;
import util.ViewFinder;

import android.view.View;
import android.widget.TextView;

import callback.CountryCodeResult;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import kcmp.tag.ValueRef;

import io.reactivex.subjects.Subject;

public class CountryCodePresenter extends PresenterV2 {
    public View countryCodeLayout;
    public Subject<CountryCodeResult> selectCountryCodeResultSubject;
    public ValueRef<String> mobileCountryCode;
    public TextView countryCodeText;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, CountryCodePresenter.class, "3")) {
            return;
        }
        countryCodeLayout.setOnClickListener(new CountryCodeClickListener(this));
        // Without an activity the intent is not read, so only the injected code can be shown. If
        // both codes are empty, the text view keeps whatever it already shows.
        String countryCode = null;
        if (getActivity() != null) {
            countryCode = IntentExtras.getStringExtra(getActivity().getIntent(), "country_code");
        }
        // 优先使用页面传入的国家码
        if (!StringUtils2.isEmpty(countryCode)) {
            countryCodeText.setText(countryCode);
        } else if (!StringUtils2.isEmpty(mobileCountryCode.get())) {
            countryCodeText.setText(mobileCountryCode.get());
        }
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, CountryCodePresenter.class, "1")) {
            return;
        }
        mobileCountryCode = injectRef("MOBILE_COUNTRY_CODE");
        selectCountryCodeResultSubject = (Subject<CountryCodeResult>) inject("SELECT_COUNTRY_CODE_RESULT_EVENT");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, CountryCodePresenter.class, "2")) {
            return;
        }
        // onBind uses both results without null checks, so both ids must exist in the bound root.
        countryCodeLayout = ViewFinder.findView(rootView, R.id.country_code_layout);
        countryCodeText = (TextView) ViewFinder.findView(rootView, R.id.country_code_tv);
    }
}
