/*
 * Opens the country picker when the country code row is tapped and routes the picker's result back
 * to the owning presenter.
 */
package com.velbeno.login.userlogin.presenter;

import android.content.Intent;
import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import app.login.callback.PhoneCountryResultListener;

public final class CountryCodeClickListener implements View.OnClickListener {
    public final CountryCodePresenter presenter;

    @Override
    public final void onClick(View view) {
        CountryCodePresenter countryCodePresenter = this.presenter;
        // The host activity must be a GifshowActivity. The picker runs with request code 256, and
        // its result goes to a PhoneCountryResultListener that wraps the same presenter.
        Intent intent = new Intent(countryCodePresenter.getContext(), SelectCountryActivity.class);
        intent.putExtra("start_enter_page_animation", 2130772087);
        intent.putExtra("activityCloseEnterAnimation", 2130772097);
        ((GifshowActivity) countryCodePresenter.getActivity()).startActivityForCallback(intent, 256, new PhoneCountryResultListener(countryCodePresenter));
    }

    public CountryCodeClickListener(CountryCodePresenter countryCodePresenter) {
        this.presenter = countryCodePresenter;
    }
}
