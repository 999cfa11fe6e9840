package assetsui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;

/**
 * Ends the slide-up of the count bar: once the bar is out of sight it is hidden (GONE), so the
 * slide-down that shows it again starts from a hidden bar.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final AssetsCountBarComponent component;

    public HideAnimatorListener(AssetsCountBarComponent component) {
        this.component = component;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.component.getRootView().setVisibility(View.GONE);
    }
}
