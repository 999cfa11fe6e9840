/*
 * Posts a Runnable into the frame pipeline through Choreographer's postCallback method, which is
 * looked up by reflection once when the class loads. post$default copies the found Method into
 * postCallbackMethod and hands a PostCallbackAction to BackgroundTaskRunner. That action caches a
 * Choreographer through ensureChoreographer and then calls callMethod. While postCallbackMethod
 * stays null, callMethod returns false for each post.
 */
package page.monitor2;

import android.os.Build;
import android.view.Choreographer;

import common.BackgroundTaskRunner;
import logging.Logger;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class ChoreographerHelper {

    public static final ChoreographerHelper INSTANCE = new ChoreographerHelper();

    /**
     * Set only by the static block below; it is null when getMethod cannot find the method.
     */
    public static final Method postCallback;
    /**
     * Read by PostCallbackAction. It is volatile so that a value written by post$default on one
     * thread is visible to the thread that runs the action.
     */
    public static volatile Method postCallbackMethod;

    /**
     * Filled by ensureChoreographer. Choreographer.getInstance returns the instance of the calling
     * thread, so this keeps the instance of whichever thread called first.
     */
    public static Choreographer choreographer;

    /**
     * Returns true only when the reflective call returns normally. A null method gives false, and
     * anything thrown by invoke is logged and also gives false.
     */
    public final boolean callMethod(Method method, Runnable runnable) {
        boolean success = false;
        if (method == null) {
            return false;
        }
        // The int argument of postCallback depends on the platform level: 4 from Android Q on, 3
        // below it.
        int callbackType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 4 : 3;
        try {
            method.invoke(choreographer, callbackType, runnable, null);
            success = true;
        } catch (Throwable throwable) {
            Logger.log("ChoreographerExt", throwable.toString());
        }
        return success;
    }

    public static void post$default(ChoreographerHelper choreographerHelper, Runnable runnable, FrameResultCallback frameResultCallback, int mask, Object handler) {
        Intrinsics.checkNotNullParameter(runnable, "action");
        // The copy from postCallback happens lazily, on the first post that finds the field still
        // null.
        if (postCallbackMethod == null)
            postCallbackMethod = postCallback;
        // The action carries no result callback, so PostCallbackAction reports neither success nor
        // failure for posts made here.
        BackgroundTaskRunner.post(new PostCallbackAction(runnable, null));
    }

    static {
        Method tempMethod;
        try {
            // getMethod sees only public methods. NoSuchMethodException leaves the field null
            // instead of failing class loading.
            tempMethod = Choreographer.class.getMethod("postCallback", int.class, Runnable.class, Object.class);
            Intrinsics.checkNotNullExpressionValue(tempMethod, "ret");
            tempMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            tempMethod = null;
        }
        postCallback = tempMethod;
    }

    @kotlin.Metadata
    public interface FrameResultCallback {
        /**
         * Called by PostCallbackAction when callMethod returns false, that is, when the method is
         * missing or the reflective call threw.
         */
        void onFailure();

        void onSuccess();
    }

    /**
     * Must run before callMethod, because invoke uses this static field as its receiver.
     */
    public final void ensureChoreographer() {
        if (choreographer == null)
            choreographer = Choreographer.getInstance();
    }
}
