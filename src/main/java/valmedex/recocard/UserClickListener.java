/*
 * Forwards a tap on a whole recommendation card to the adapter's RecommendUserListener, passing
 * the card's user and that user's id, or null without a profile. The listener is looked up when
 * tapped, so it must be set on the adapter by then, or the tap is ignored.
 */
package valmedex.recocard;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import valmedex.model.UserInfo2;

public final class UserClickListener implements View.OnClickListener {

    public final RecommendUserAdapter adapter;

    public final ValmeDexWorkWrap.RecoUserInfo user;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, UserClickListener.class, "1")) {
            return;
        }
        RecommendUserAdapter.RecommendUserListener listener = this.adapter.listener;
        if (listener != null) {
            UserInfo2 userProfile = this.user.getUserProfile();
            // The user object is passed along with the id, so the receiver still has the card's
            // data when the profile is missing.
            listener.onUserClick(this.user, userProfile != null ? Long.valueOf(userProfile.getUserId()) : null);
        }

    }

    public UserClickListener(RecommendUserAdapter adapter, ValmeDexWorkWrap.RecoUserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }
}
