/*
 * Shows or hides the profile back button as the model's back-visible flag changes; the model
 * starts that flag at false.
 */
package app.valmedex.mine;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class BackButtonObserver<T> implements Observer {

    public final UserProfileComponent owner;

    @Override
    public void onChanged(Object o) {
        Boolean visible = (Boolean) o;
        if (!PatchProxy.applyVoidOneRefs(visible, this, BackButtonObserver.class, "1")) {
            // Objects.equals makes null behave like false, so only an explicit TRUE shows the
            // button; each TRUE installs a fresh BackClickListener, replacing the previous one.
            if (Objects.equals(visible, Boolean.TRUE)) {
                owner.backButton.setVisibility(View.VISIBLE);
                owner.backButton.setOnClickListener(new BackClickListener(owner));
            } else {
                owner.backButton.setVisibility(View.GONE);
            }
        }
    }

    public BackButtonObserver(UserProfileComponent owner) {
        this.owner = owner;
    }
}
