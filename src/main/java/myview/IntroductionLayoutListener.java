package myview;

import android.view.View;
import android.view.ViewTreeObserver;

import com.velbeno.gifshow.valmedex.my.kmp.ValmeDexMyKCMPFragment;

/**
 * Keeps the engine's profile head height at the bottom edge of the user introduction, which grows
 * and shrinks with its text; the head background fades in over that height.
 */
public final class IntroductionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View introductionView;
    public final ValmeDexMyKCMPFragment fragment;

    public IntroductionLayoutListener(View introductionView, ValmeDexMyKCMPFragment fragment) {
        this.introductionView = introductionView;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.headHeight = this.introductionView.getBottom();
    }
}
