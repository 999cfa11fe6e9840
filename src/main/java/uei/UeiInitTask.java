/*
 * Sets up the monitor's global state once, run as a Runnable. It copies the debug flag, derives
 * the screen size and click offset limit, and prepares the unsafe accessor. It then uses
 * reflection to cache private View, ViewRootImpl, window and window-manager members in ViewUtils
 * and swaps the global window session for a proxy. Each stage catches its own errors, reports them
 * and records a false result, and the outcomes of the common and view stages are stored as status
 * uei.init.ret.
 */
package uei;

import android.util.DisplayMetrics;
import android.view.View;

import com.velbeno.utility.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import util.unsafe.UnsafeAccessor;
import krn.display.DisplayHookHelper;
import app.startup2.LogOptFlag;

public final class UeiInitTask implements Runnable {
    public static final UeiInitTask INSTANCE = new UeiInitTask();

    @Override // java.lang.Runnable
    public final void run() {
        String stackTrace;
        boolean commonInitOk;
        boolean reflectOk;
        // initialized is set before any other work, so it stays true even if a later step throws.
        UeiGlobals.initialized = true;
        UeiGlobals.debugLog = UeiManager.config.debugLog;
        DisplayMetrics displayMetricsHooked = DisplayHookHelper.getDisplayMetricsHooked(UeiManager.reporter.context.getResources());
        // The limit is the shorter screen side times clickOffsetPercent, e.g. 1080 x 2340 with
        // 0.05 gives 54 pixels.
        UeiGlobals.clickOffsetMax = Math.min(displayMetricsHooked.widthPixels, displayMetricsHooked.heightPixels) * UeiManager.config.clickOffsetPercent;
        UeiGlobals.screenWidth = displayMetricsHooked.widthPixels;
        UeiGlobals.screenHeight = displayMetricsHooked.heightPixels;
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("UeiManager", "initGlobal() | w = " + displayMetricsHooked.widthPixels + ", h = " + displayMetricsHooked.heightPixels + ", max = " + UeiGlobals.clickOffsetMax);
        }
        // A failure here only makes commonInitOk false; the view stage still runs.
        try {
            UnsafeAccessor.initUnsafe();
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("UeiCommonHelper", "init() | success");
            }
            commonInitOk = true;
        } catch (Throwable e) {
            stackTrace = Log.getStackTraceString(e);
            UeiManager.reportException(stackTrace);
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiCommonHelper", "init() | error by\n" + stackTrace);
            }
            commonInitOk = false;
        }
        // Reflection runs at most once per process: if ViewUtils is already initialized, the view
        // stage counts as successful whatever the earlier attempt returned.
        boolean viewInitOk = ViewUtils.initialized;
        if (viewInitOk) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("UeiViewUtils", "init() | already init");
            }
            viewInitOk = true;
        } else {
            try {
                // All lookups share one try block, so the first missing member skips the rest and
                // leaves the later ViewUtils fields unset, while those assigned before it stay
                // assigned.
                ViewUtils.getListenerInfoMethod = View.class.getDeclaredMethod("getListenerInfo", new Class[0]);
                ViewUtils.getListenerInfoMethod.setAccessible(true);
                Class<?> temp = Class.forName("android.view.View$ListenerInfo");
                ViewUtils.onClickListenerField = temp.getDeclaredField("mOnClickListener");
                ViewUtils.onClickListenerField.setAccessible(true);
                ViewUtils.onLongClickListenerField = temp.getDeclaredField("mOnLongClickListener");
                ViewUtils.onLongClickListenerField.setAccessible(true);
                ViewUtils.onTouchListenerField = temp.getDeclaredField("mOnTouchListener");
                ViewUtils.onTouchListenerField.setAccessible(true);
                Class<?> viewRootImpl = Class.forName("android.view.ViewRootImpl");
                Class<?> attachInfo = Class.forName("android.view.View$AttachInfo");
                ViewUtils.getViewRootImplMethod = View.class.getDeclaredMethod("getViewRootImpl", new Class[0]);
                ViewUtils.getViewRootImplMethod.setAccessible(true);
                ViewUtils.viewRootHandlerField = viewRootImpl.getDeclaredField("mHandler");
                ViewUtils.viewRootHandlerField.setAccessible(true);
                ViewUtils.attachInfoField = viewRootImpl.getDeclaredField("mAttachInfo");
                ViewUtils.attachInfoField.setAccessible(true);
                ViewUtils.attachInfoHandlerField = attachInfo.getDeclaredField("mHandler");
                ViewUtils.attachInfoHandlerField.setAccessible(true);
                Class<?> decorView = Class.forName("com.android.internal.policy.DecorView");
                ViewUtils.decorWindowField = decorView.getDeclaredField("mWindow");
                ViewUtils.decorWindowField.setAccessible(true);
                // decorWindowAvailable becomes true as soon as the DecorView window field is
                // found, and a later failure in this block does not reset it.
                ViewUtils.decorWindowAvailable = true;
                Class<?> windowClass = Class.forName("android.view.ViewRootImpl$W");
                ViewUtils.viewAncestorField = windowClass.getDeclaredField("mViewAncestor");
                ViewUtils.viewAncestorField.setAccessible(true);
                ViewUtils.rootViewField = viewRootImpl.getDeclaredField("mView");
                ViewUtils.rootViewField.setAccessible(true);
                ViewUtils.performClickClass = Class.forName("android.view.View$PerformClick");
                ViewUtils.checkForLongPressClass = Class.forName("android.view.View$CheckForLongPress");
                ViewUtils.unsetPressedStateClass = Class.forName("android.view.View$UnsetPressedState");
                Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
                ViewUtils.windowSessionClass = Class.forName("android.view.IWindowSession");
                // getInstance is looked up to obtain the WindowManagerGlobal singleton, whose
                // sWindowSession field is overwritten further down.
                Method method = windowManagerGlobal.getMethod("getInstance", new Class[0]);
                method.setAccessible(true);
                ViewUtils.getWindowSessionMethod = windowManagerGlobal.getMethod("getWindowSession", new Class[0]);
                ViewUtils.getWindowSessionMethod.setAccessible(true);
                ViewUtils.windowSessionField = windowManagerGlobal.getDeclaredField("sWindowSession");
                ViewUtils.windowSessionField.setAccessible(true);
                ViewUtils.windowManagerGlobal = method.invoke(null, new Object[0]);
                // The flag fields are found by scanning declared fields instead of a direct
                // lookup, so a missing one stays unset instead of throwing.
                for (Field field : View.class.getDeclaredFields()) {
                    String name = field.getName();
                    if ("mViewFlags".equals(name)) {
                        ViewUtils.viewFlagsField = field;
                        field.setAccessible(true);
                    } else if ("mPrivateFlags".equals(name)) {
                        ViewUtils.privateFlagsField = field;
                        field.setAccessible(true);
                    }
                }
                if (LogOptFlag.logOptFlag != 0) {
                    Log.info("UeiViewUtils", "initReflect() | success");
                }
                reflectOk = true;
            } catch (Throwable e) {
                stackTrace = Log.getStackTraceString(e);
                UeiManager.reportException(stackTrace);
                if (LogOptFlag.logOptFlag != 0) {
                    Log.warn("UeiViewUtils", "initReflect() | error by\n" + stackTrace);
                }
                reflectOk = false;
            }
            // The proxy is installed only when every lookup succeeded, because it needs the
            // session method, class and field cached above.
            if (reflectOk) {
                // Replace the global window session with a proxy
                try {
                    // The current session is fetched first and wrapped by SessionProxyHandler;
                    // writing the proxy into sWindowSession gives any code that reads that field
                    // the proxy instead.
                    Object windowSessionOrigin = ViewUtils.getWindowSessionMethod.invoke(null, new Object[0]);
                    Object session = Proxy.newProxyInstance(ViewUtils.windowSessionClass.getClassLoader(), new Class[]{ViewUtils.windowSessionClass}, new SessionProxyHandler(windowSessionOrigin));
                    ViewUtils.windowSessionField.set(ViewUtils.windowManagerGlobal, session);
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.info("UeiViewUtils", "hookReplaceIWindowSessionImpl() | origin = " + windowSessionOrigin + ", proxy = " + session);
                    }
                    UeiManager.putStatus2("uei.session.origin", String.valueOf(windowSessionOrigin));
                    UeiManager.putStatus2("uei.session.proxy", String.valueOf(session));
                } catch (Throwable e) {
                    stackTrace = Log.getStackTraceString(e);
                    UeiManager.reportException(stackTrace);
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.warn("UeiViewUtils", "hookReplaceIWindowSessionImpl() | error by\n" + stackTrace);
                    }
                    // A failed swap makes the view stage result false even though every lookup
                    // succeeded.
                    reflectOk = false;
                }
            }
            viewInitOk = reflectOk;
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("UeiViewUtils", "init() | result = " + viewInitOk);
            }
            // Set after either outcome, so a failed attempt is not retried.
            ViewUtils.initialized = true;
        }
        // Stored as "common,view", e.g. "true,false" when the unsafe accessor was ready but the
        // view stage failed.
        UeiManager.putStatus2("uei.init.ret", String.valueOf(commonInitOk) + "," + String.valueOf(viewInitOk));
    }
}
