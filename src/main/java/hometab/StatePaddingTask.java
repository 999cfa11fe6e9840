package hometab;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;

import app.bramevio.ViewExtensionsKt;

/**
 * Top-entrance layout: once laid out, the pinned container moves below the status bar and the
 * state bar background grows to cover the status bar and the tab title row.
 */
public final class StatePaddingTask implements Runnable {
    public final View pinTopContainer;
    public final int statusBarHeight;
    public final View stateBarBackground;
    public final View titleContent;
    public final View rootView;
    public final ValmeDexHomeTabFragment fragment;

    public StatePaddingTask(View pinTopContainer, int statusBarHeight, View stateBarBackground, View titleContent, View rootView, ValmeDexHomeTabFragment fragment) {
        this.pinTopContainer = pinTopContainer;
        this.statusBarHeight = statusBarHeight;
        this.stateBarBackground = stateBarBackground;
        this.titleContent = titleContent;
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, StatePaddingTask.class, "1")) {
            return;
        }
        ViewExtensionsKt.setPaddingTop(this.pinTopContainer, this.pinTopContainer.getPaddingTop() + this.statusBarHeight);
        ViewExtensionsKt.setHeight(this.stateBarBackground, this.statusBarHeight + this.titleContent.getMeasuredHeight());
    }
}
