/*
 * Forwards a tap on the profile back button to the hosting activity's onBackPressed, unless
 * PatchProxy reports the tap as handled.
 */
package app.valmedex.mine;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.kwai.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {

    public final UserProfileComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
            return;
        }
        ComponentActivity activity = owner.getActivity();
        // If getActivity() returns null, the tap does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public BackClickListener(UserProfileComponent owner) {
        this.owner = owner;
    }
}
