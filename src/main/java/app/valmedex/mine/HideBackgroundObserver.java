package app.valmedex.mine;

import android.view.View;

import com.kwai.robust.PatchProxy;

/**
 * Hides the one-time background entry when an ValmedexJumpBackgroundEvent arrives; an entry that is
 * already hidden is left alone.
 */
public final class HideBackgroundObserver<T> implements io.reactivex.functions.Consumer {

    public final UserProfileComponent owner;

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((ValmedexJumpBackgroundEvent) o, this, HideBackgroundObserver.class, "1")) {
            if (owner.editBackgroundView.getVisibility() == View.VISIBLE) {
                owner.editBackgroundView.setVisibility(View.GONE);
            }
        }
    }

    public HideBackgroundObserver(UserProfileComponent owner) {
        this.owner = owner;
    }
}
