/*
 * Closes the whole host activity when the close button is clicked, rather than only removing the
 * fragment.
 */
package app.login.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.login.userlogin.fragment.ValmeDexGoogleLoginFragment;

public final class GoogleLoginCloseClickListener implements View.OnClickListener {
    public final ValmeDexGoogleLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        ValmeDexGoogleLoginFragment fragment = this.fragment;
        // getActivity() is null once the fragment is detached; in that case the click does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    public GoogleLoginCloseClickListener(ValmeDexGoogleLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
