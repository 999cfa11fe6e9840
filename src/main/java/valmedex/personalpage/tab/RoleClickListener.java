/*
 * Opens a SuperCreatorShowDialog when the role icon is tapped, filled from the identity id, the
 * owner's currentAvatarUrl and the model's user name. UserInfoComponent builds a new listener on
 * each bind, so the role and model come from the latest bind.
 */
package valmedex.personalpage.tab;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorShowDialog;

import valmedex.model.UserIdentity;

import kotlin.jvm.internal.Ref;

public final class RoleClickListener implements View.OnClickListener {
    public final UserInfoComponent owner;
    public final UserInfoComponent.UserInfoModel userModel;
    public final Ref.ObjectRef<String> idRef;
    public final UserIdentity role;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, RoleClickListener.class, "1")) {
            // With no attached activity, or no fragment manager, the tap does nothing.
            FragmentActivity activity = this.owner.getActivity();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm != null) {
                    // currentAvatarUrl is read at tap time, so it is the last avatar URL the owner
                    // requested; the dialog is shown under its class name as tag.
                    SuperCreatorShowDialog.Companion.newInstance(this.role.getId(), this.owner.currentAvatarUrl, this.userModel.getUserName(), false).show(fm, SuperCreatorShowDialog.class.getName());
                }

            }
        }
    }

    public RoleClickListener(UserInfoComponent owner, UserInfoComponent.UserInfoModel userModel, Ref.ObjectRef<String> idRef, UserIdentity role) {
        this.owner = owner;
        this.userModel = userModel;
        this.idRef = idRef;
        this.role = role;
    }
}
