package app.unzip;

import mh2.a0_2;

import org.jetbrains.annotations.NotNull;

import zi2.Intrinsics;

/**
 * Extensions that move work off the main thread only when called on it.
 */
public final class RxThreadExtKt {
    @NotNull
    public static final <T> a0_2<T> observeOnWorkThread(@NotNull a0_2<T> observeOnWorkThread) {
        Intrinsics.p(observeOnWorkThread, "$this$observeOnWorkThread");
        // Off the main thread each item passes through unchanged.
        a0_2<T> single = observeOnWorkThread.l(WorkThreadObserveFunction.instance);
        Intrinsics.o(single, "flatMap { item ->\n    Si\u2026          }\n        }\n  }");
        return single;
    }

    @NotNull
    public static final <T> a0_2<T> subscribeOnWorkThread(@NotNull a0_2<T> subscribeOnWorkThread) {
        Intrinsics.p(subscribeOnWorkThread, "$this$subscribeOnWorkThread");
        // Off the main thread the upstream is returned as is.
        a0_2<T> single = subscribeOnWorkThread.d(SubscribeWorkThreadTransformer.instance);
        Intrinsics.o(single, "compose { upstream ->\n  \u2026\n      upstream\n    }\n  }");
        return single;
    }
}
