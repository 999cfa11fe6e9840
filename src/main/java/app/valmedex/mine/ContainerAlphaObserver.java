/*
 * Applies each alpha value posted by the profile model to the info container view; the model's
 * initial 0.0f makes the container fully transparent until a new value arrives.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ContainerAlphaObserver<T> implements Observer {

    public final UserProfileComponent owner;

    @Override
    public void onChanged(Object o) {
        Float alpha = (Float) o;
        if (!PatchProxy.applyVoidOneRefs(alpha, this, ContainerAlphaObserver.class, "1")) {
            owner.infoContainer.setAlpha(alpha);
        }
    }

    public ContainerAlphaObserver(UserProfileComponent owner) {
        this.owner = owner;
    }
}
