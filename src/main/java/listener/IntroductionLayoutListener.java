package listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;

/**
 * Keeps the my page's header height at the bottom edge of the user introduction, which grows and
 * shrinks with its text; the header background fades in over that height.
 */
public final class IntroductionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View introductionView;
    public final ValmeDexMyFragment fragment;

    public IntroductionLayoutListener(View introductionView, ValmeDexMyFragment fragment) {
        this.introductionView = introductionView;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.headerHeight = this.introductionView.getBottom();
    }
}
