package app.unzip;

import mh2.a0_2;
import mh2.e0_2;
import mh2.f0_2;

import org.jetbrains.annotations.NotNull;

import zi2.Intrinsics;

/**
 * The upstream is changed only when this is applied on the main thread.
 */
public final class SubscribeWorkThreadTransformer<Upstream, Downstream> implements f0_2 {
    public static final SubscribeWorkThreadTransformer instance = new SubscribeWorkThreadTransformer<>();

    @Override
    @NotNull
    public final e0_2 e(@NotNull a0_2 upstream) {
        Intrinsics.p(upstream, "upstream");
        return ThreadUtilsKt.isMainThread() ? upstream.x(ApiServiceHolder.instance.getApiService()) : upstream;
    }
}
