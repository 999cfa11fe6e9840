/*
 * Extension helpers that move Single work off the main thread onto the shared work scheduler from
 * ApiServiceHolder.
 */
package app.unzip;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RxThreadExtKt {
    @NotNull
    public static final <T> Single<T> observeOnWorkThread(@NotNull Single<T> observeOnWorkThread) {
        Intrinsics.checkNotNullParameter(observeOnWorkThread, "$this$observeOnWorkThread");
        // Each item is re-emitted through WorkThreadObserveFunction, which checks the thread at
        // emission time.
        Single<T> single = observeOnWorkThread.flatMap(WorkThreadObserveFunction.instance);
        Intrinsics.checkNotNullExpressionValue(single, "flatMap { item ->\n    Si\u2026          }\n        }\n  }");
        return single;
    }

    @NotNull
    public static final <T> Single<T> subscribeOnWorkThread(@NotNull Single<T> subscribeOnWorkThread) {
        Intrinsics.checkNotNullParameter(subscribeOnWorkThread, "$this$subscribeOnWorkThread");
        // compose applies the transformer immediately, so the main-thread test reflects the thread
        // calling subscribeOnWorkThread, not the thread that later subscribes.
        Single<T> single = subscribeOnWorkThread.compose(SubscribeWorkThreadTransformer.instance);
        Intrinsics.checkNotNullExpressionValue(single, "compose { upstream ->\n  \u2026\n      upstream\n    }\n  }");
        return single;
    }
}
