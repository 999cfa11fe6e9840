/*
 * Opens the profile page through ValmeDexPageJumper on tap; UserProfileComponent attaches it to
 * the edit-user-info view only when that view was found.
 */
package app.valmedex.mine;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.robust.PatchProxy;

public final class ProfileClickListener implements View.OnClickListener {

    public final UserProfileComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ProfileClickListener.class, "1")) {
            return;
        }
        ValmeDexPageJumper.INSTANCE.openProfile(owner.context());
    }

    public ProfileClickListener(UserProfileComponent owner) {
        this.owner = owner;
    }
}
