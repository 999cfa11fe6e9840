/*
 * Publishes the outcome of a verification page for a login error handed over by LoginErrorHandler.
 * On subscribe it builds a LoginPageRequest from the failed login's response and launches the page
 * through the LoginHost service. It then leaves the subscriber to LoginActivityResultListener,
 * which signals it when the page returns. Without a GifshowActivity to launch from, the subscriber
 * gets the stored error at once.
 */
package app.login3;

import accountmodel.LoginResponse;

import android.app.Activity;

import app.login4.LoginHost;

import com.velbeno.gifshow.activity.GifshowActivity;

import util.StringUtils2;

import loginpage.LoginPageRequest;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import service.ServiceLocator;

public final class LoginErrorPublisher implements Publisher {

    public final LoginFlow flow;
    public final LoginResponse verifyResponse;
    public final String phone;
    public final String errorMessage;
    public final Throwable error;

    @Override
    public final void subscribe(Subscriber subscriber) {
        LoginFlow flow = this.flow;
        LoginResponse verifyResponse = this.verifyResponse;
        String phone = this.phone;
        String errorMessage = this.errorMessage;
        Throwable error = this.error;
        Activity activity = flow.activity;
        if (activity != null && activity instanceof GifshowActivity) {
            // A token that StringUtils2 reports as empty is sent as an empty string, and the user
            // id gets the same treatment.
            String token = StringUtils2.isEmpty(verifyResponse.mVerifyTrustDeviceToken)
                    ? "" : verifyResponse.mVerifyTrustDeviceToken;
            String userId = !StringUtils2.isEmpty(verifyResponse.mUserId) ? verifyResponse.mUserId : "";
            // LoginHost is fetched from ServiceLocator by a fixed numeric key and cast. subscribe
            // then returns without signalling, since all signals come later from the listener.
            LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
            Activity currentActivity = flow.activity;
            LoginPageRequest.Builder builder = new LoginPageRequest.Builder();
            builder.setPhone(phone);
            builder.setForceVerify(true);
            builder.setVerifyTrustDeviceToken(token);
            builder.setUserId(userId);
            builder.setFromThirdPartyLogin(true);
            builder.setSource(4);
            builder.setNeedResult(true);
            builder.setVerifyType(1);
            loginHost.createLoginHelper(currentActivity, builder.build())
                    .setResultListener(new LoginActivityResultListener(flow, errorMessage, subscriber, error))
                    .launch();
        } else {
            subscriber.onError(error);
        }
    }

    public LoginErrorPublisher(LoginFlow flow, LoginResponse verifyResponse, String phone, String errorMessage,
            Throwable error) {
        this.flow = flow;
        this.verifyResponse = verifyResponse;
        this.phone = phone;
        this.errorMessage = errorMessage;
        this.error = error;
    }
}
