/*
 * Reads screen size, resources and dimensions through the application context that AlbumSdk
 * supplies, and inflates layouts through ViewInflater or a preloaded view cache. Width and height
 * are measured again on each call. The longer and shorter screen sides are measured once and then
 * kept in static fields.
 */
package album.report;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.kuaishou.ax2c.PreLoader;

import album2.AlbumSdk;

import app.util3.AppEnv;

import krn.display.DisplayHookHelper;

import inflater.ViewInflater;

/**
 * 屏幕与 UI 相关的工具方法，包括屏幕尺寸获取、View 填充以及资源获取。
 */
public class ScreenUtils {
    /**
     * Zero means the side has not been measured yet. Once a side is set, the getters do not
     * measure it again.
     */
    public static int minScreenSize;
    public static int maxScreenSize;

    /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * 获取屏幕宽度
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getMaxScreenSide() {
        if (maxScreenSize == 0) {
            WindowManager wm = (WindowManager) getAppContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Taking the larger of width and height makes the cached value the same whichever
            // orientation the screen has at the first call.
            maxScreenSize = Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
        }
        return maxScreenSize;
    }

    public static int getMinScreenSide() {
        if (minScreenSize == 0) {
            WindowManager wm = (WindowManager) getAppContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Likewise the smaller of the two, so a 1080 by 2400 display gives 1080 here and 2400
            // from getMaxScreenSide.
            minScreenSize = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
        }
        return minScreenSize;
    }

    /**
     * Every helper in this class except getContentTop and the inflation methods resolves through
     * this context.
     */
    public static Context getAppContext() {
        return AlbumSdk.INSTANCE.getContext();
    }
    /**
     * 获取指定ID对应的颜色值
     * @param id 颜色资源ID
     * @return 颜色值
     */
    public static int getColorById(int id) {
        return ContextCompat.getColor(getAppContext(), id);
    }
    /**
     * 将 dp 值转为像素
     * @param pixelUnit dp 值
     * @return 对应的像素尺寸
     */
    public static int dpToPx(float pixelUnit) {
        // Density is read through DisplayHookHelper rather than from the raw resources. Adding 0.5
        // before the int cast rounds positive results, so 10 dp at density 2.625 is 26.25 + 0.5,
        // which becomes 26.
        float scaledDensity = DisplayHookHelper.getDisplayMetricsHooked(
                getAppContext().getResources()).density;
        return (int) (pixelUnit * scaledDensity + 0.5f);
    }

    /**
     * 获取内容区域的顶部 y 轴坐标
     *
     * @param view 任意 View
     * @return 内容区域的 top 坐标，找不到内容区域时为 0
     */
    public static int getContentTop(View view) {
        // The content view is looked up from the root view, so any view in the hierarchy can be
        // passed.
        View decorRoot = view.getRootView().findViewById(android.R.id.content);
        return decorRoot != null ? decorRoot.getTop() : 0;
    }

    /**
     * 获取指定ID对应的尺寸值
     * @param id 尺寸资源ID
     * @return 该资源对应的像素尺寸
     */
    public static int getDimenPixelSize(int id) {
        return DisplayHookHelper.getDimensionPixelSizeHooked(getAppContext().getResources(), id);
    }

    /**
     * 获取指定ID对应的字符串
     * @param id 字符串资源ID
     * @return 字符串
     */
    public static String getStringById(int id) {
        return getAppContext().getResources().getString(id);
    }

    public static String getStringById(int id, String arg) {
        // The argument is substituted into the format placeholder of the string resource.
        return getAppContext().getResources().getString(id, arg);
    }

    @androidx.annotation.NonNull
    public static View inflateView(Context context, final int forId,
                                   ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is attached to the container exactly when a container is given.
        return inflateWithInflater(inflater, forId, container, container != null);
    }

    /**
     * 返回(预加载)缓存的View
     *
     * @return 预加载的 View；计数不为 0 时返回 null
     */
    public static View getPreloadedView(Context context,
                                        final int layoutRes,
                                        ViewGroup container,
                                        final boolean attachToContainer) {
        // The preload cache is consulted only while AppEnv.getCounter() is 0. Otherwise callers
        // get null and must inflate the view themselves, for example with inflateViewWithFlag.
        if (AppEnv.getCounter() == 0) {
            PreLoader preloader = PreLoader.getInstance();
            return preloader.getOrWait(context, layoutRes, container, attachToContainer);
        } else {
            return null;
        }
    }

    @androidx.annotation.NonNull
    public static View inflateViewWithFlag(final Context context,
                                           final int layoutRes,
                                           final ViewGroup container,
                                           final boolean attachToContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflateWithInflater(inflater, layoutRes, container, attachToContainer);
    }

    public static View inflateWithInflater(@androidx.annotation.NonNull final LayoutInflater inflater, final int layoutRes,
                                           final ViewGroup container, final boolean useExplicitAttach) {
        // Inflates with the inflater's own context.
        Context inflationContext = inflater.getContext();
        return ViewInflater.inflate(inflationContext, layoutRes, container, useExplicitAttach);
    }
}
