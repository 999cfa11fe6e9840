/*
 * Tracks a Google sign-in attempt and uses an inline callback to turn its outcome into in-memory
 * state and a result for the caller's listener. login clears the flag and logs a start event. The
 * callback's success path stores the request token and sets the flag that isLogined reads. Both
 * callback paths report the result to GeneralTracker with the current user's id. Nothing is
 * written to preferences, so a new instance starts logged out with an empty token.
 */
package com.velbeno.plugin.login;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.track.GeneralTracker;

import app.callback5.ActivityResultListener;

import platform.ThirdPartyPlatform;

import auth.GoogleAuthHelper;

public class GooglePlatform extends ThirdPartyPlatform {

    /**
     * Set only by the callback's success path and cleared at the start of each login, so isLogined
     * stays false until a new success arrives.
     */
    public boolean mIsLogin = false;
    public String mRequestToken = "";


    public GooglePlatform(Context context) {
        super(context);
    }

    @Override
    public void login(final Context context, final ActivityResultListener listener) {
    }

    @Override
    public void login(final Context context, final ActivityResultListener listener, int requestCode) {
        mIsLogin = false;
        GeneralTracker.INSTANCE.trackLoginStart(GeneralTracker.LoginType.Google.getTrackingName());
        ComponentActivity activity = (ComponentActivity) context;
        // The callback is built here but not handed on to a sign-in flow
        GoogleAuthHelper.GoogleAuthCallback callback = new GoogleAuthHelper.GoogleAuthCallback() {
            @Override
            public void onSuccess(@androidx.annotation.NonNull String requestToken) {
                mIsLogin = true;
                Intent data = new Intent();
                mRequestToken = requestToken;
                // The second argument is -1 here and 0 in onFailure, the values of
                // Activity.RESULT_OK and RESULT_CANCELED, so the listener can tell the outcomes
                // apart. The token is read through getToken, not from the empty Intent.
                listener.onActivityResult(-1, -1, data);
                GeneralTracker.INSTANCE.trackLoginResult(GeneralTracker.LoginType.Google.getTrackingName(), true, "",
                        QCurrentUser.me().getId());
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull String err) {
                // Failure clears only the flag and leaves any earlier mRequestToken in place.
                mIsLogin = false;
                Intent data = new Intent();
                listener.onActivityResult(-1, 0, data);
                GeneralTracker.INSTANCE.trackLoginResult(GeneralTracker.LoginType.Google.getTrackingName(), false, err,
                        QCurrentUser.me().getId());
            }

        };
    }

    @Override
    public void logout() {
    }

    @Override
    public boolean isLogined() {
        return mIsLogin;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getName() {
        return "google";
    }

    @Override
    public String getToken() {
        return mRequestToken;
    }

    @Override
    public int getPlatformId() {
        return 0;
    }

    @Override
    public int getPlatformSequence() {
        return 0;
    }

    @Override
    public String getOpenId() {
        return null;
    }


    @Override
    public boolean isAvailable() {
        return true;
    }


}
