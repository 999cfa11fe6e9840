/*
 * Handles calls made on the proxy provider that AnimationOptimizer installs. A postFrameCallback
 * call is not forwarded: its first argument is posted straight to the Choreographer through the
 * reflective post-callback method and callback type from ChoreographerHelper, with
 * ChoreographerHelper.frameCallbackToken and a delay of 0. If that post throws, or for any other
 * method, the call is invoked on the saved original provider with the same arguments.
 */
package app.animation3;

import android.view.Choreographer;

import util.ArrayUtils;

import choreographer.ChoreographerHelper;

import com.velbeno.utility.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PostFrameCallbackHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    @Nullable
    public Object invoke(@Nullable Object obj, @NotNull Method method, @Nullable Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method.getName(), "postFrameCallback")) {
            try {
                // A null argument array yields a null callback, which is still passed on.
                Object frameCallback = objArr == null ? null : ArrayUtils.firstOrNull(objArr);
                ChoreographerHelper helper = ChoreographerHelper.INSTANCE;
                Method postCallbackMethod = helper.getPostCallbackMethod();
                Intrinsics.checkNotNull(postCallbackMethod);
                Choreographer choreographer = Choreographer.getInstance();
                Object callbackType = helper.getCallbackType();
                Objects.requireNonNull(helper);
                postCallbackMethod.invoke(choreographer, callbackType, frameCallback, ChoreographerHelper.frameCallbackToken, 0L);
                // The original provider is skipped here, so the callback is posted only once.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                if (LogOptFlag.logOptFlag != 0) {
                    Log.d("AnimationOptimizerApi24", "fail to invoke postFrameCallback");
                }
            }
        }
        // Also reached after a failed direct post, so the callback still gets to the original
        // provider.
        if (objArr == null) {
            return method.invoke(AnimationOptimizer.choreographerProvider);
        }
        return method.invoke(AnimationOptimizer.choreographerProvider, Arrays.copyOf(objArr, objArr.length));
    }
}
