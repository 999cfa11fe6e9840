/*
 * Lists the ways the server's risk check allows a phone change to be verified, read from the host
 * activity's intent under ChangePhoneLoadingFragment.KEY_RISK_RESPONSE. Only "sms" entries become
 * rows, each showing the masked bound number from AccountPrefs. Tapping a row starts
 * ChangePhoneVerifyActivity, and that activity's result code becomes the host's result as the host
 * finishes. When no row was added, the no-method notice is shown instead.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.bind.ChangePhoneVerifyActivity;
import com.velbeno.login.http.response.ChangePhoneRiskResponse;

import prefs.AccountPrefs;
import util.IntentExtras;

/**
 * How to verify a phone change, as the risk check answered: one row each (a code sent to the bound
 * number is "sms"); a row opens the verification (ChangePhoneVerifyActivity), whose result ends
 * this page. With no way to verify, the page says so.
 */
public class ChangePhoneVerifyMethodFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_change_phone_methods, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KwaiActionBar) view.findViewById(R.id.title_root)).setup(R.drawable.common_nav_back_black, -1, R.string.account_verify_title);
        // With no host activity, or no such extra, risk stays null and no rows are built, so the
        // notice below becomes visible.
        ChangePhoneRiskResponse risk = getActivity() == null ? null
                : (ChangePhoneRiskResponse) IntentExtras.getSerializableExtra(getActivity().getIntent(), ChangePhoneLoadingFragment.KEY_RISK_RESPONSE);
        LinearLayout list = view.findViewById(R.id.change_phone_methods);
        if (risk != null && risk.mVerifyMethods != null) {
            for (String method : risk.mVerifyMethods) {
                // Other method names add no row, so a list holding only them ends like an empty
                // one; each repeated "sms" entry adds its own row.
                if (!"sms".equals(method)) {
                    continue;
                }
                // Inflated against the list so it gets the list's layout params, but not attached
                // yet (false); addView below attaches it.
                TextView row = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.account_change_phone_method_row, list, false);
                row.setText(getString(R.string.account_verify_by_sms,
                        ChangePhoneFragment.maskedPhone(AccountPrefs.getCountryCode(), AccountPrefs.getPhoneNumber())));
                row.setOnClickListener(v -> verify());
                list.addView(row);
            }
        }
        // Decided from the child count after the loop: ["sms"] gives 1 child and hides the notice,
        // while [] or a null list gives 0 and shows it.
        view.findViewById(R.id.change_phone_no_method).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void verify() {
        // A host of any other type makes the tap do nothing.
        if (getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) getActivity()).startActivityForCallback(new Intent(getActivity(), ChangePhoneVerifyActivity.class), 1,
                    (requestCode, resultCode, data) -> {
                        // The callback can arrive after the fragment is detached; then no result
                        // is set and nothing finishes.
                        if (getActivity() != null) {
                            // The verification's result code is passed on unchanged; its data
                            // intent is dropped.
                            getActivity().setResult(resultCode);
                            getActivity().finish();
                        }
                    });
        }
    }
}
