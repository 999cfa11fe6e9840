/*
 * Delivers a request's result to its callback according to the request's dispatch type.
 * ImageEditComponent.ActionClearAudio posts the call to the main thread through a RunCallbackTask,
 * while ActionSetAudio calls back at once on the current thread. In both cases the result is
 * produced first, on the caller's thread.
 */
package app.feed.network;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher {
    /**
     * Bound to the main looper when the class loads.
     */
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final <T> void dispatchResult(@NotNull Function1<? super NetworkResponse<? extends T>, Unit> callback, @NotNull KMPHttpRequest requestParam, @NotNull NetworkClient.ResultSource<T> resultSource) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        Intrinsics.checkNotNullParameter(resultSource, "responseProvider");
        ImageEditComponent dispatchType = requestParam.getDispatchType();
        // produce runs before the type checks, so it is called for every dispatch type, while only
        // the two types below reach the callback.
        NetworkResponse<T> response = resultSource.produce();
        if (dispatchType instanceof ImageEditComponent.ActionClearAudio) {
            mainHandler.post(new RunCallbackTask(callback, response));
            return;
        }
        if (dispatchType instanceof ImageEditComponent.ActionSetAudio) {
            try {
                callback.invoke(response);
                return;
            } catch (Exception e) {
                // If the callback throws, it is called a second time with an ErrorResponse
                // wrapping that exception, and a throw from that second call propagates.
                callback.invoke(new NetworkResponse.ErrorResponse(e, null, null, null));
                return;
            }
        }
    }
}
