/*
 * Loads each avatar URL posted by the profile model into the owner's avatar image view through
 * ImageViewUtilsKt.loadImage, passing 200 as the third argument; a handled PatchProxy call skips
 * the load.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.insets.ImageViewUtilsKt;

public final class AvatarObserver<T> implements Observer {

    public final UserProfileComponent owner;

    @Override
    public void onChanged(Object o) {
        String avatarUrl = (String) o;
        if (!PatchProxy.applyVoidOneRefs(avatarUrl, this, AvatarObserver.class, "1")) {
            ImageViewUtilsKt.loadImage(owner.userAvatarView, avatarUrl, 200);
        }
    }

    public AvatarObserver(UserProfileComponent owner) {
        this.owner = owner;
    }
}
