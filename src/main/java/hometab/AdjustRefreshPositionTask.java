/*
 * Runnable that sets the vertical translation of the pull-to-refresh view so that a 40dp refresh
 * view sits centred in a 100dp band placed below the `statusBar` dimension, and logs the value it
 * applies.
 */
package hometab;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.utility.KLogger;

import app.ui.util.DensityHelper;
import krn.display.DisplayHookHelper;

/**
 * 调整下拉刷新view容器时, 初次runnable
 * @param fragment 主页tab fragment实例
 * @param view 下拉刷新view
 */
public final class AdjustRefreshPositionTask implements Runnable {
    public final ValmeDexHomeTabFragment fragment;
    public final View view;

    public AdjustRefreshPositionTask(ValmeDexHomeTabFragment valmeDexHomeTabFragment, View view) {
        this.fragment = valmeDexHomeTabFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // When PatchProxy.applyVoid returns true, the layout work is skipped.
        if (PatchProxy.applyVoid(this, AdjustRefreshPositionTask.class, "1")) {
            return;
        }
        int topTitleHeight = DensityHelper.instance.dpToPx(100.0f);
        Context context = this.fragment.getContext();
        // If the fragment has no context, resources stay null and `statusBar` falls back to 0 on
        // the next line.
        Resources resources = context != null ? context.getResources() : null;
        int statusBar = resources != null ? DisplayHookHelper.getDimensionPixelSizeHooked(resources, 2131165903) : 0;
        int refreshViewHeight = DensityHelper.instance.dpToPx(40.0f);
        // Half of the space left over in the 100dp band, plus `statusBar`. For example, at density
        // 2 with a 50px `statusBar`: 50 + (200 - 80) / 2 = 110px. Integer division drops an odd
        // half pixel.
        int translationYEnd = statusBar + ((topTitleHeight - refreshViewHeight) / 2);
        KLogger.info("ValmeDexHomeTabFragment", "adjustRefreshViewPosition translationY: " + translationYEnd);
        view.setTranslationY((float) translationYEnd);
    }
}
