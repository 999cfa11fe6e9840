/*
 * Starts Google login from the fragment's helper when clicked, then records the login type as
 * login_by_google in the key-value store.
 */
package app.login.ui;

import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.fragment.ValmeDexGoogleLoginFragment;

import storage.KeyValueStore;

public final class GoogleLoginClickListener implements View.OnClickListener {
    public final ValmeDexGoogleLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        ValmeDexGoogleLoginFragment fragment = this.fragment;
        // The activity must be a GifshowActivity or the cast throws ClassCastException. The code
        // 17 and the empty string are passed through unchanged.
        fragment.loginHelper.login(
                ((GifshowActivity) fragment.getActivity()), 17,
                null, fragment.loginListener, fragment.loginSource, "");
        // Written after login() returns, whatever its outcome.
        KeyValueStore.INSTANCE.putString("LOGIN_TYPE", "login_by_google");
    }

    public GoogleLoginClickListener(ValmeDexGoogleLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
