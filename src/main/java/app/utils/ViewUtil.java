/*
 * View and window helpers: density conversions through the display-metrics hooks, status-bar
 * sizing and styling, detached-view checks and animated visibility changes.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.kuaishou.webkit.WebView;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.yoda.bridge.YodaBaseWebView;

import androidx.annotation.NonNull;
import krn.display.DisplayHookHelper;
import appconfig.AppConfigHolder;
import app.startup2.LogOptFlag;

public class ViewUtil {

   public static boolean isNotYodaWebView(WebView webView) {
      // Also true for null, since instanceof is false for null.
      return !(webView instanceof YodaBaseWebView);
   }

   /**
    * Uses the context held by AppConfigHolder and rounds to the nearest pixel, so 10 dp at density
    * 2.75 gives (int)(27.5 + 0.5) = 28 px.
    */
   public static int dpToPx(float dp) {
      DisplayMetrics displayMetrics = DisplayHookHelper.getDisplayMetricsHooked(AppConfigHolder.instance.getContext().getResources());
      return (int)(dp * displayMetrics.density + 0.5F);
   }

   public static int getStatusBarHeight(Context context) {
      // Looks up the platform's own status bar dimension by name.
      int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      return DisplayHookHelper.getDimensionPixelSizeHooked(context.getResources(), identifier);
   }

   public static int getStatusBarHeightDip(Context context) {
      // Truncates toward zero: 63 px at density 2.625 is exactly 24, and 64 px (24.38) also
      // becomes 24.
      return (int)((float)getStatusBarHeight(context) / DisplayHookHelper.getDisplayMetricsHooked(context.getResources()).density);
   }

   public static boolean isDetached(View view) {
      // A view with no parent counts as detached, as does null.
      return view == null || view.getParent() == null;
   }

   /**
    * Both branches clear the translucent flag, let the window draw the bar background and lay
    * content out under the bar. lightStatusBar only adds the flag for dark status-bar icons, and
    * the bar color is then set to transparent.
    */
   public static void setTransparentStatusBar(@NonNull Activity activity, boolean lightStatusBar) {
      Window window = activity.getWindow();
      int flags;
      if (lightStatusBar) {
         flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      } else {
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      }

      window.getDecorView().setSystemUiVisibility(flags);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(window.getNavigationBarColor());
   }

   /**
    * Same rounding as dpToPx, but with the caller's context instead of the stored one.
    */
   public static int dpToPxWithContext(Context context, float dp) {
      DisplayMetrics displayMetrics = DisplayHookHelper.getDisplayMetricsHooked(context.getResources());
      return (int)(dp * displayMetrics.density + 0.5F);
   }

   /**
    * No-op for a null view or one already at the target visibility. A positive duration first
    * starts the enter or exit animation, and the visibility is then set at once, not when the
    * animation ends. A zero or negative duration just sets the visibility. Failures to load or
    * start the animation are printed only when LogOptFlag.logOptFlag is non-zero.
    */
   public static void setVisibilityAnimated(View view, int visibility, long durationMills, Animation.AnimationListener listener) {
      if (view != null && view.getVisibility() != visibility) {
         // Stops any animation still running on the view before the new state is applied.
         view.clearAnimation();
         if (durationMills > 0L) {
            try {
               // The animation depends only on whether the target is VISIBLE; every other value
               // uses the second one.
               Animation animation = AnimationUtils.loadAnimation(view.getContext().getApplicationContext(), visibility == View.VISIBLE ? 2130772031 : 2130772035);
               animation.setAnimationListener(listener);
               animation.setDuration(durationMills);
               AnimationOptimizer.startAnimation(view, animation);
            } catch (Throwable t) {
               if (LogOptFlag.logOptFlag != 0) {
                  t.printStackTrace();
               }
            }
         }

         try {
            view.setVisibility(visibility);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
