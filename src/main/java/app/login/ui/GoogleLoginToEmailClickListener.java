/*
 * Switches from the Google login screen to PhoneLoginActivity opened in email mode, and records
 * login_by_email as the login type.
 */
package app.login.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.login.userlogin.activity.PhoneLoginActivity;
import com.velbeno.login.userlogin.fragment.ValmeDexGoogleLoginFragment;

import storage.KeyValueStore;

public final class GoogleLoginToEmailClickListener implements View.OnClickListener {
    public final ValmeDexGoogleLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        ValmeDexGoogleLoginFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // When the fragment is detached, nothing is started and LOGIN_TYPE is left unchanged.
        if (activity != null) {
            Intent emailLoginIntent = new Intent(fragment.getActivity(), PhoneLoginActivity.class);
            // Tells PhoneLoginActivity to show email login instead of phone login.
            emailLoginIntent.putExtra("login_force_email", true);
            // Started from the activity rather than the fragment, so the result with request code
            // 0 goes to the activity's onActivityResult.
            fragment.getActivity().startActivityForResult(emailLoginIntent, 0);
            // Recorded only after the activity has been launched.
            KeyValueStore.INSTANCE.putString("LOGIN_TYPE", "login_by_email");
        }
    }

    public GoogleLoginToEmailClickListener(ValmeDexGoogleLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
