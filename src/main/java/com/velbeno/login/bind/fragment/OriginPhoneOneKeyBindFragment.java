/*
 * One-key bind page. bindThisPhone asks OperatorLogin for a token for this device's number; on
 * success it sends the token, access code and operator type to bindMobileQuick and ends with
 * RESULT_OK. When no token comes back, the status line and a toast say there is no number.
 * bindAnotherPhone opens OriginBindPhoneActivity with this page's extras and ends this page with
 * whatever result that page returns. Requests are cleared when the view is destroyed.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.bind.OriginBindPhoneActivity;

import java.util.HashMap;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import io.reactivex.disposables.CompositeDisposable;
import login4.OperatorLogin;
import service.ServiceLocator;
import toast.ToastHelper;
import unnamed.RxUtils;

/**
 * The one-key phone bind page: the operator gives this phone's number and a token for it, which
 * binds it (AccountApi.bindMobileQuick). When the operator gives none the page says so and
 * offers the bind page for another number, whose result ends this page too.
 */
public class OriginPhoneOneKeyBindFragment extends BaseFragment {

    /**
     * Holds the bindMobileQuick call so onDestroyView can cancel it.
     */
    public final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Only written when the operator returns no number.
     */
    public TextView status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_one_key_bind_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KwaiActionBar) view.findViewById(R.id.title_root)).setup(R.drawable.common_nav_back_black, -1, R.string.account_bind_phone_title);
        status = view.findViewById(R.id.one_key_bind_status);
        view.findViewById(R.id.btn_onekey_bind).setOnClickListener(v -> bindThisPhone());
        view.findViewById(R.id.one_key_bind_other).setOnClickListener(v -> bindAnotherPhone());
    }

    public void bindThisPhone() {
        OperatorLogin.fetchToken(getActivity(), (success, result, message) -> {
            // A failure flag and a missing result are treated the same: the message is shown and
            // no request is sent.
            if (!success || result == null) {
                status.setText(R.string.account_one_key_no_number);
                ToastHelper.show(getString(R.string.account_one_key_no_number));
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("accessToken", result.mAccessToken);
            params.put("accessCode", result.mAccessCode);
            // The operator type is sent as its decimal string.
            params.put("operator", String.valueOf(result.operatorType));
            // Success ends the page with no data. An error is only reported, and the page stays
            // open for another try or another number.
            requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).bindMobileQuick(params))
                    .subscribe(bound -> end(Activity.RESULT_OK, null),
                            error -> ExceptionHandler.handleException(AppContextHolder.getContext(), error)));
        }, 0);
    }

    /** The bind page for a number typed in, with this page's params; its result is this page's. */
    public void bindAnotherPhone() {
        // Only a GifshowActivity can give the callback; any other host ignores the tap.
        if (!(getActivity() instanceof GifshowActivity)) {
            return;
        }
        // Copies all of the host intent's extras, so the bind page starts with the same parameters
        // this page got.
        Intent intent = new Intent(getActivity(), OriginBindPhoneActivity.class).putExtras(getActivity().getIntent());
        ((GifshowActivity) getActivity()).startActivityForCallback(intent, 1, (requestCode, resultCode, data) -> end(resultCode, data));
    }

    /**
     * Forwards both code and data; for example, a skip on the bind page ends it with
     * RESULT_CANCELED, so this page ends with RESULT_CANCELED too.
     */
    public void end(int result, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(result, data);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending bind so its callback cannot finish a page whose view is gone.
        requests.clear();
        super.onDestroyView();
    }
}
