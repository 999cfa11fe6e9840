/*
 * Forwards a tap on a card's avatar to the adapter's RecommendUserListener, passing the user's id
 * or null when the user has no profile. The listener is read at click time, so one set after
 * binding is still used. When no listener is set, the tap does nothing.
 */
package valmedex.recocard;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import valmedex.model.UserInfo2;

public final class AvatarClickListener implements View.OnClickListener {

    public final RecommendUserAdapter adapter;

    public final ValmeDexWorkWrap.RecoUserInfo user;

    public AvatarClickListener(RecommendUserAdapter adapter, ValmeDexWorkWrap.RecoUserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AvatarClickListener.class, "1")) {
            return;
        }
        RecommendUserAdapter.RecommendUserListener listener = adapter.listener;
        if (listener != null) {
            UserInfo2 userProfile = user.getUserProfile();
            // The id is boxed so that a missing profile can be reported as null instead of a
            // made-up number.
            listener.onAvatarClick(userProfile != null ? Long.valueOf(userProfile.getUserId()) : null);
        }

    }
}
