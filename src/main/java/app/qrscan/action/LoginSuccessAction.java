/*
 * Success consumer for the QR login scan that OAuthResolver starts. It reports a positive result
 * to the request's log listener and asks the located AccountLoginHelper to confirm the login. The
 * confirmation gets the session token plus the login text and result from the response, and the
 * progress dialog is dismissed afterwards.
 */
package app.qrscan.action;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import qrrequest.ResolverConfig;

import response.Response2;

import io.reactivex.functions.Consumer;

import service.ServiceLocator;

import account.AccountLoginHelper;

import qrlogin.LoginResponse;

/**
 * 登录成功处理器
 */
public final class LoginSuccessAction implements Consumer<Response2<LoginResponse>> {

    public final OAuthResolver resolver;
    public final ResolverConfig request;
    public final Activity activity;
    public final String sessionToken;
    public final ProgressFragment fragment;

    public LoginSuccessAction(OAuthResolver resolver, ResolverConfig request, Activity activity, String sessionToken, ProgressFragment fragment) {
        this.resolver = resolver;
        this.request = request;
        this.activity = activity;
        this.sessionToken = sessionToken;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Response2<LoginResponse> loginResponse) {
        if (request.getQRCodeLogListener() != null) {
            request.getQRCodeLogListener().onResolveResult(resolver, true);
        }
        ((AccountLoginHelper) ServiceLocator.get(1632950606)).confirmLogin((GifshowActivity) activity, sessionToken, loginResponse.body().mLoginText, loginResponse.getResult(), request.isFromAlbum() ? "2" : "1");
        // The dialog is dismissed only after confirmLogin has been called. That call needs the
        // activity to be a GifshowActivity, and its source argument is "2" for album scans and "1"
        // otherwise.
        fragment.dismiss();
    }
}
