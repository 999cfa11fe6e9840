/*
 * FrameLayout that reposts a descendant invalidation to its own message queue when the call
 * arrives on a thread other than the one owning its view root. The owning thread is read once per
 * instance by reflection, through a non-public View method and a ViewRootImpl field looked up in
 * the static block, and cached in rootThread.
 */
package app.layout2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.NonNull;

/**
 * 在非 ViewRootImpl 所属线程调用 {@link #onDescendantInvalidated(View, View)} 时，改为 post 后再执行
 */
public class ThreadCheckFrameLayout extends FrameLayout {

    /**
     * Stays null if the reflective lookup fails, and then every invalidation runs in place.
     */
    public volatile Thread rootThread;
    public volatile boolean threadResolved;

    /**
     * Either may stay null when the lookup fails, and the override then skips reflection.
     */
    public static Method viewRootImplMethod;
    public static Field threadField;

    static {
        try {
            viewRootImplMethod = View.class.getDeclaredMethod("getViewRootImpl");
            viewRootImplMethod.setAccessible(true);
            threadField = Class.forName("android.view.ViewRootImpl").getDeclaredField("mThread");
            threadField.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public ThreadCheckFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDescendantInvalidated(@NonNull View child, @NonNull View target) {
        // When detached there is no view root to ask, so the call goes straight to super.
        if (isAttachedToWindow()) {
            if (!threadResolved) {
                if (viewRootImplMethod != null && threadField != null) {
                    try {
                        Object viewRootImpl = viewRootImplMethod.invoke(this);
                        rootThread = (Thread) threadField.get(viewRootImpl);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                // Set even after a failed lookup, so reflection is not retried on later
                // invalidations.
                threadResolved = true;
            }
            // A call from a background thread while rootThread is resolved is posted, and a call
            // on rootThread, or with rootThread unknown, runs in place.
            if (!(Thread.currentThread() == rootThread || rootThread == null)) {
                    post(() -> ThreadCheckFrameLayout.super.onDescendantInvalidated(child, target));
                    return;
            }
        }
        super.onDescendantInvalidated(child, target);
    }
}
