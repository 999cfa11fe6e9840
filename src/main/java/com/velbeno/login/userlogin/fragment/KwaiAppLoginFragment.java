package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.account2.AccountApi;
import app.error.ErrorConsumer;
import loginclient.LoginClient;
import service.ServiceLocator;
import unnamed.RxUtils;

/**
 * The login through the companion app (LoginType.KWAI_APP_LOGIN): its button asks the companion
 * app's auth SDK for an authorization code of the app's account (an app login, auth mode "code");
 * the code signs the account in at this app's server (AccountApi.loginByCode) and the page ends
 * with the login's answer. A failed request (no companion app installed) is said on the page.
 */
public class KwaiAppLoginFragment extends LoginFragment {
    public TextView statusView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kwai_app_login_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = view.findViewById(R.id.kwai_app_login_status);
        view.findViewById(R.id.kwai_app_login_close).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.kwai_app_login_btn).setOnClickListener(v -> requestLogin());
    }

    @Override
    public PresenterV2 createPresenter() {
        return null;
    }

    /** Asks the companion app for the code; its answer comes to the listener. */
    public void requestLogin() {
        statusView.setVisibility(View.GONE);
        KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                .setLoginType(1)
                .setRequiredScopes("user_info")
                .setState(UUID.randomUUID().toString())
                .setAuthMode("code")
                .build();
        KwaiAuthAPI.getInstance().sendRequest(getActivity(), request, new ILoginListener() {
            @Override
            public void onSuccess(@NonNull InternalResponse response) {
                Map<String, String> params = new HashMap<>();
                params.put("code", response.code);
                params.put("state", response.state);
                RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).loginByCode(params))
                        .subscribe(login -> {
                            LoginClient.applyLoginResponse(login);
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("response", login));
                                activity.finish();
                            }
                        }, new ErrorConsumer());
            }

            @Override
            public void onFailed(String status, int errorCode, String errorMsg) {
                statusView.setText(getString(R.string.account_app_login_failed, errorMsg));
                statusView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
