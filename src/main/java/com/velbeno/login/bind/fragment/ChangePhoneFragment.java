/*
 * Shows the account's bound phone number, masked, and a button that opens ChangePhoneCheckActivity
 * for a result. When that activity comes back with RESULT_OK, the host activity is finished with
 * RESULT_OK too, which passes the outcome up to whoever started it. Any other result leaves the
 * page open.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.bind.ChangePhoneCheckActivity;
import com.velbeno.login.util.LoginUtils;

import prefs.AccountPrefs;

/**
 * The change-phone page: the number the account is bound to, and the way to change it, which goes
 * through the account's risk check (ChangePhoneCheckActivity); the page ends with that flow.
 */
public class ChangePhoneFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_change_phone_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KwaiActionBar) view.findViewById(R.id.title_root)).setup(R.drawable.common_nav_back_black, -1, R.string.account_change_phone_title);
        ((TextView) view.findViewById(R.id.change_phone_current)).setText(
                getString(R.string.account_current_phone, maskedPhone(AccountPrefs.getCountryCode(), AccountPrefs.getPhoneNumber())));
        view.findViewById(R.id.change_phone_btn).setOnClickListener(v -> {
            // startActivityForCallback belongs to GifshowActivity, so on any other host the button
            // does nothing; the request code used is 1.
            if (getActivity() instanceof GifshowActivity) {
                Intent check = new Intent(getActivity(), ChangePhoneCheckActivity.class);
                ((GifshowActivity) getActivity()).startActivityForCallback(check, 1, (requestCode, resultCode, data) -> {
                    // The callback can arrive after the fragment is detached, when getActivity()
                    // returns null; in that case nothing is finished.
                    if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
            }
        });
    }

    /**
     * "+86 138****0001", "+852 ****4567": the four digits before the last four are hidden
     * (LoginUtils); no number reads "none".
     */
    public static String maskedPhone(String countryCode, String phone) {
        // With no stored number the page shows a dash instead of a masked value.
        if (TextUtils.isEmpty(phone)) {
            return "—";
        }
        String shown = LoginUtils.maskPhoneNumber(phone);
        // The country code is joined to the number with one space, so "+86" gives "+86 " followed
        // by the masked part; without a code only the masked part shows.
        return TextUtils.isEmpty(countryCode) ? shown : countryCode + " " + shown;
    }
}
