/*
 * Runs the server's change-phone risk check (checkChangePhoneRisk) as soon as the view exists. It
 * hands the answer to ChangePhoneVerifyMethodsActivity as an extra and finishes the host with
 * whatever result that activity returns. A failed request is reported through ExceptionHandler and
 * ends the page with RESULT_CANCELED. The pending request lives in requests and is dropped when
 * the view goes away.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.login.bind.ChangePhoneVerifyMethodsActivity;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import io.reactivex.disposables.CompositeDisposable;
import service.ServiceLocator;
import unnamed.RxUtils;

/**
 * The risk check of a phone change: while the server checks the account
 * (AccountApi.checkChangePhoneRisk) the page waits; its answer goes on to the choice of how to
 * verify (ChangePhoneVerifyMethodsActivity, under "risk_response"), whose result ends this page.
 */
public class ChangePhoneLoadingFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;
    public static final String KEY_RISK_RESPONSE = "risk_response";

    public final CompositeDisposable requests = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_change_phone_loading, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).checkChangePhoneRisk())
                .subscribe(risk -> {
                    // On a host that is not a GifshowActivity the answer is ignored, and the page
                    // stays open on its waiting view.
                    if (getActivity() instanceof GifshowActivity) {
                        Intent methods = new Intent(getActivity(), ChangePhoneVerifyMethodsActivity.class)
                                .putExtra(KEY_RISK_RESPONSE, risk);
                        ((GifshowActivity) getActivity()).startActivityForCallback(methods, 1,
                                (requestCode, resultCode, data) -> end(resultCode));
                    }
                }, error -> {
                    ExceptionHandler.handleException(AppContextHolder.getContext(), error);
                    end(Activity.RESULT_CANCELED);
                }));
    }

    /**
     * Does nothing once the fragment is detached; otherwise the host finishes with the given
     * result, so RESULT_OK from the verify step reaches this page's caller.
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
        // clear() disposes the request, so an answer that arrives after the view is gone starts no
        // activity; the container stays usable if the view is created again.
        requests.clear();
        super.onDestroyView();
    }
}
