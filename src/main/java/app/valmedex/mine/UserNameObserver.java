/*
 * Writes each name posted by UserProfileModel, starting with the current user's name, into the
 * owner's name TextView.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class UserNameObserver<T> implements Observer {

    public final UserProfileComponent owner;

    @Override
    public void onChanged(Object o) {
        String name = (String) o;
        if (!PatchProxy.applyVoidOneRefs(name, this, UserNameObserver.class, "1")) {
            owner.userNameView.setText(name);
        }
    }

    public UserNameObserver(UserProfileComponent owner) {
        this.owner = owner;
    }
}
