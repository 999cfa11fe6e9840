/*
 * Captures display dimensions once, at construction, into a map that serves both as the NSR
 * parameter map and as the source of AT_MOST measure specs. The map holds the status bar and title
 * bar heights, density as pixelRatio, the window size and the real screen size, all read through
 * the manager's global context. Later rotation or resizing is not reflected unless a new instance
 * is made.
 */
package app.krn.nsr;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import util.DimensionUtils;
import krn.display.DisplayHookHelper;
import krn.KrnManager;

public class WindowMetrics implements WindowMetricsSource {
    public HashMap<String, Object> metrics = new HashMap();

    /**
     * Example: a windowWidth of 1080 gives an AT_MOST spec of size 1080, so layout may use up to
     * the window width and no more.
     */
    @Override
    public int getWidthSpec() {
        return View.MeasureSpec.makeMeasureSpec((Integer) this.metrics.get("windowWidth"), View.MeasureSpec.AT_MOST);
    }

    @Override
    public int getHeightSpec() {
        return View.MeasureSpec.makeMeasureSpec((Integer) this.metrics.get("windowHeight"), View.MeasureSpec.AT_MOST);
    }

    @Override
    public void setAnimating(boolean on) {
    }

    public WindowMetrics() {
        Context context = KrnManager.getInstance().getContext();
        this.metrics.put("statusBarHeight", DimensionUtils.getStatusBarHeight(context));
        // title bar height dimension resource
        this.metrics.put("titleBarHeight", DisplayHookHelper.getDimensionPixelOffsetHooked(context.getResources(), 2131165897));
        this.metrics.put("pixelRatio", DisplayHookHelper.getDisplayMetricsHooked(context.getResources()).density);
        DisplayMetrics dm = DisplayHookHelper.getDisplayMetricsHooked(context.getResources());
        this.metrics.put("windowWidth", dm.widthPixels);
        this.metrics.put("windowHeight", dm.heightPixels);
        // The real display size is written into a copy, so the metrics object read above keeps its
        // values.
        DisplayMetrics d = new DisplayMetrics();
        d.setTo(dm);
        DisplayHookHelper.getRealMetricsHooked(((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(), d);
        this.metrics.put("screenWidth", d.widthPixels);
        this.metrics.put("screenHeight", d.heightPixels);
    }

    /**
     * Ignores its arguments and returns the live map rather than a copy, so a caller's changes
     * show up in later specs and merges.
     */
    @Override
    public Map<String, Object> getParams(String rnName, String identifier, int tag, DataCallback callback) {
        return this.metrics;
    }
}
