package ir0;

import com.kwai.kds.krn.api.page.KwaiRnActivity;

import statusbar.StatusBarUtils;
import tg0.ThemeUtils;

/**
 * Sets the status bar of a KRN screen again: see-through and drawn under for an immersive page,
 * the theme's otherwise.
 */
public final class RnActivityWindowTask implements Runnable {
    private final KwaiRnActivity activity;
    private final boolean immersive;

    public RnActivityWindowTask(KwaiRnActivity activity, boolean immersive) {
        this.activity = activity;
        this.immersive = immersive;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        StatusBarUtils.setStatusBar(activity, 0, ThemeUtils.isStatusBarTextDark(), immersive || activity.isCustomImmersiveMode());
    }
}
