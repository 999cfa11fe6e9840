/*
 * Bind page for a signed-in user. The host's bindPhoneParams decide the tip text and whether skip
 * is shown. PhoneCodeForm owns the fields and sends codes of CODE_TYPE_BIND through the shared
 * requests container. Confirm runs bind, which posts the country code, digits and code to
 * verifyBind; on success it stores the number in AccountPrefs and ends with RESULT_OK. Skip ends
 * with RESULT_CANCELED, and every pending request is dropped when the view is destroyed.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.kling.R;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.bind.OriginBindPhoneActivity;

import java.util.HashMap;
import java.util.Map;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import io.reactivex.disposables.CompositeDisposable;
import prefs.AccountPrefs;
import service.ServiceLocator;
import toast.ToastHelper;
import unnamed.RxUtils;

/**
 * The phone bind page: the signed-in user enters a phone, gets its code and binds it
 * (AccountApi.verifyBind). Forced binds show their tips; a bind that may be skipped offers it. The
 * page ends with RESULT_OK once the phone is bound, RESULT_CANCELED when skipped or left.
 */
public class OriginBindPhoneFragment extends BaseFragment {

    /** The code kind requestMobileCode sends for a bind. */
    public static final int CODE_TYPE_BIND = 6;

    /**
     * Holds the verifyBind call and also the form's code request and countdown, so one clear in
     * onDestroyView cancels them all.
     */
    public final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Built in onViewCreated; bind reads it, so the confirm listener is only attached after the
     * form exists.
     */
    public PhoneCodeForm form;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_bind_phone_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other host yields null params: the layout's own tip stays and skip is hidden.
        BindPhoneParams params = getActivity() instanceof OriginBindPhoneActivity
                ? ((OriginBindPhoneActivity) getActivity()).bindPhoneParams : null;
        ((KwaiActionBar) view.findViewById(R.id.title_root)).setup(R.drawable.common_nav_back_black, -1, R.string.account_bind_phone_title);
        TextView tip = view.findViewById(R.id.bind_phone_tip);
        // Empty tips keep the layout's default text rather than blanking it.
        if (params != null && !TextUtils.isEmpty(params.mForceBindTips)) {
            tip.setText(params.mForceBindTips);
        }
        View skip = view.findViewById(R.id.bind_phone_skip);
        // Either flag is enough to show skip.
        skip.setVisibility(params != null && (params.mShowSkip || params.mAllowSkip) ? View.VISIBLE : View.GONE);
        skip.setOnClickListener(v -> end(Activity.RESULT_CANCELED));
        form = new PhoneCodeForm(this, view, CODE_TYPE_BIND, requests);
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> bind());
    }

    /** Binds the phone with its code; the page ends once the server has bound it. */
    public void bind() {
        // checkCode already shows a toast for a short number or a code that is not six characters,
        // so the method just stops.
        if (!form.checkCode()) {
            return;
        }
        // Read once, so the values saved on success are exactly the ones sent, even if the fields
        // are edited while the request runs.
        String countryCode = form.countryCode();
        String phone = form.phone();
        Map<String, String> params = new HashMap<>();
        params.put("mobileCountryCode", countryCode);
        params.put("mobile", phone);
        params.put("mobileCode", form.code());
        // Added to requests so onDestroyView can cancel it. An error is reported with the
        // application context, since the fragment may be gone by then, and the page stays open for
        // another try.
        requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).verifyBind(params))
                .subscribe(response -> {
                    // Saved before the page ends, so whatever reads AccountPrefs next sees the
                    // newly bound number.
                    AccountPrefs.setMobileCountryCode(countryCode);
                    AccountPrefs.setMobile(phone);
                    ToastHelper.show(getString(R.string.account_phone_bound));
                    end(Activity.RESULT_OK);
                }, error -> ExceptionHandler.handleException(AppContextHolder.getContext(), error)));
    }

    /**
     * Shared by skip and success; when detached it does nothing.
     */
    public void end(int result) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(result);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no pending callback touches a destroyed view; clear, unlike
        // dispose, leaves the container usable if the view is created again.
        requests.clear();
        super.onDestroyView();
    }
}
