/*
 * Static helpers that read screen geometry and adjust views and windows. Rotation and dp sizes
 * come from the configuration of the application context or the current activity's display, while
 * pixel sizes, density and the status bar height are read through DisplayHookHelper instead of
 * directly from Resources. The only state is the statusBarHeight cache, filled lazily by
 * getStatusBarHeight. The methods that touch windows, displays or layout params catch every
 * Throwable and report it to RecordService instead of throwing, and a null context gives a fixed
 * fallback.
 */
package app.display2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.veldavan.face.log.RecordService;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.ActivityContext;

import krn.display.DisplayHookHelper;

public class ScreenUtils {
    public static int cachedOffset;
    /**
     * Cached status bar height in pixels, where 0 means not read yet. A lookup that gives 0 is
     * therefore tried again on the next call.
     */
    public static int statusBarHeight;

    /**
     * Orientation comes from the application context, but rotation comes from the current
     * activity's display. Returns false when no activity is current, or when reading the rotation
     * throws, in which case the error is recorded. Example: in portrait with rotation 1,
     * rotation==0 is false and landscape is false, so the first test fails and the result is true.
     */
    public static boolean isRotated() {
        boolean landscape = AppContextHolder.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        boolean rotated = false;
        if (activity != null) {
            try {
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // In landscape, only Surface.ROTATION_90 counts as unrotated; otherwise
                // only ROTATION_0 does. Rotations 180 and 270 always return true.
                if ((rotation == 0 || landscape) && (rotation == 1 || !landscape)) {
                    return false;
                }
                return true;
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "errMsg", Log.getStackTraceString(e));
            }
        }
        return rotated;
    }

    /**
     * The result is in dp, not pixels, because it copies screenWidthDp and screenHeightDp from the
     * configuration.
     */
    public static Point getScreenSizeDp(Configuration configuration) {
        Point point = new Point();
        if (configuration == null) {
            // A null configuration falls back to the resources of the application context.
            configuration = AppContextHolder.getContext().getResources().getConfiguration();
        }
        point.x = configuration.screenWidthDp;
        point.y = configuration.screenHeightDp;
        return point;
    }

    /**
     * Looks up the platform status_bar_height dimension only while the cache is 0 and a context is
     * given. A null context returns the cached value, which is 0 before any successful read.
     */
    public static int getStatusBarHeight(Context context) {
        if (!(context == null || statusBarHeight != 0)) {
            statusBarHeight = DisplayHookHelper.getDimensionPixelSizeHooked(context.getResources(), context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        }
        return statusBarHeight;
    }

    /**
     * A null context gives (1, 1), so getScreenRatio returns 1.0 for it.
     */
    public static Point getScreenSize(Context context) {
        if (context == null) {
            return new Point(1, 1);
        }
        DisplayMetrics displayMetricsHooked = DisplayHookHelper.getDisplayMetricsHooked(context.getResources());
        return new Point(displayMetricsHooked.widthPixels, displayMetricsHooked.heightPixels);
    }

    /**
     * Height divided by width: a 1080 x 2400 screen gives 2400 / 1080, about 2.22.
     */
    public static float getScreenRatio(Context context) {
        Point screenSize = getScreenSize(context);
        float height = (float) screenSize.y;
        float width = (float) screenSize.x;
        if (width == 0.0f) {
            return 1.0f;
        }
        return height / width;
    }

    /**
     * Each view is pinned to the parent's left edge when alignLeft is true, and to the right edge
     * otherwise. Null views, and views whose params are not RelativeLayout.LayoutParams, are
     * skipped. A failure on one view is recorded and the loop goes on.
     */
    public static void flipViewAlignment(boolean alignLeft, View... views) {
        for (View view : views) {
            if (view != null) {
                try {
                    if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // The opposite rule is removed first so both are never set at once.
                        layoutParams.removeRule(alignLeft ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.addRule(alignLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                        // Setting the params again requests a new layout, so the changed rule
                        // takes effect.
                        view.setLayoutParams(layoutParams);
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordEvent(1, "setLayoutParamsErr", "errMsg", RecordService.getStackTraceString(e));
                }
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, which gives 28.
        return (int) ((dp * DisplayHookHelper.getDisplayMetricsHooked(context.getResources()).density) + 0.5f);
    }

    /**
     * A negative radius leaves the view unchanged. A radius of 0 turns clipping off but still
     * installs the outline provider.
     */
    public static void setCornerRadius(View view, final int radius) {
        if (radius >= 0) {
            view.setClipToOutline(radius > 0);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Width and height are read each time the outline is computed, so the rounding
                    // follows later resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) radius);
                }
            });
        }
    }

    /**
     * showStatusBar chooses between visible bars with a set color and a hidden, sticky immersive
     * status bar. fitsStatusBar decides whether content is laid out under the status bar, and
     * lightBars asks for dark bar icons. A null window or decor view does nothing.
     */
    public static void setImmersiveStatusBar(Window window, boolean showStatusBar, boolean lightBars, boolean fitsStatusBar, boolean transparent) {
        // Light or transparent bars get a transparent color; otherwise the color is opaque black.
        boolean clearBarColor = lightBars || transparent;
        if (window != null) {
            try {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    if (showStatusBar) {
                        // The translucent status and navigation flags are cleared so the bar
                        // colors set below take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        // The flags are passed whole to setSystemUiVisibility, so earlier
                        // visibility flags on the decor view are replaced, not merged.
                        int flags = 0;
                        if (fitsStatusBar) {
                            if (lightBars) {
                                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            }
                            // The other branch also adds LAYOUT_FULLSCREEN, so content draws
                            // under the status bar.
                            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                        } else {
                            if (lightBars) {
                                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            }
                            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                        }
                        decorView.setSystemUiVisibility(flags);
                        window.setStatusBarColor(clearBarColor ? Color.TRANSPARENT : Color.BLACK);
                        window.setNavigationBarColor(clearBarColor ? Color.TRANSPARENT : Color.BLACK);
                    } else {
                        // Without fitsStatusBar the status bar turns translucent over the content;
                        // with it, the translucent flag is cleared.
                        if (!fitsStatusBar) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // SHORT_EDGES lets the window extend into a cutout.
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(attributes);
                        // IMMERSIVE_STICKY with FULLSCREEN hides the status bar, which comes back
                        // only briefly when swiped in. LAYOUT_FULLSCREEN is added only when
                        // fitsStatusBar is false.
                        decorView.setSystemUiVisibility(fitsStatusBar ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        window.setStatusBarColor(clearBarColor ? Color.TRANSPARENT : Color.BLACK);
                        // In this branch light bars get a white navigation bar, not a transparent
                        // one.
                        window.setNavigationBarColor(lightBars ? Color.WHITE : Color.BLACK);
                    }
                }
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        }
    }
}
