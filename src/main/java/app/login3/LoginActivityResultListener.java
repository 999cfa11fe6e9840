/*
 * Receives the result of the verification page that LoginErrorPublisher launches, and finishes the
 * subscriber that publisher was given. An OK result passes the returned Intent downstream and
 * completes. Any other code reports a login event under code 1190, logs out the third-party
 * account when there is one, and signals the stored error instead.
 */
package app.login3;

import android.app.Activity;
import android.content.Intent;

import app.login.event.LoginEventReporter;

import app.callback5.ActivityResultListener;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.reactivestreams.Subscriber;

import thirdparty.ThirdPartyPlatform;

public final class LoginActivityResultListener implements ActivityResultListener {
    public final LoginFlow flow;
    public final String errorMessage;
    public final Subscriber subscriber;
    public final Throwable error;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LoginFlow flow = this.flow;
        String errorMessage = this.errorMessage;
        Subscriber subscriber = this.subscriber;
        Throwable error = this.error;
        // Every code other than RESULT_OK, not only RESULT_CANCELED, is treated as failure.
        if (resultCode != Activity.RESULT_OK) {
            // Verification not completed: status 9 when canceled, 8 otherwise
            LoginEventReporter.reportLoginEvent(null, flow.account.getName(), 1190, errorMessage,
                    resultCode == Activity.RESULT_CANCELED ? 9 : 8, ((GifshowActivity) flow.activity).getPageName(),
                    flow.loginHelper, flow.platform);
            ThirdPartyPlatform account = flow.account;
            if (account != null) {
                account.logout();
            }
            // On failure the subscriber receives the original login error held by this listener,
            // not anything taken from the Intent.
            subscriber.onError(error);
        } else {
            // Exactly one item, the result Intent, precedes completion.
            subscriber.onNext(intent);
            subscriber.onComplete();
        }
    }

    public LoginActivityResultListener(LoginFlow flow, String errorMessage, Subscriber subscriber, Throwable error) {
        this.flow = flow;
        this.errorMessage = errorMessage;
        this.subscriber = subscriber;
        this.error = error;
    }
}
