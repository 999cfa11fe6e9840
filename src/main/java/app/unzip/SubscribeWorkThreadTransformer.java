/*
 * Single transformer that shifts subscription onto the work scheduler only when applied on the
 * main thread; on any other thread the upstream passes through unchanged.
 */
package app.unzip;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeWorkThreadTransformer<Upstream, Downstream> implements SingleTransformer {
    public static final SubscribeWorkThreadTransformer instance = new SubscribeWorkThreadTransformer<>();

    @Override
    @NotNull
    public final SingleSource apply(@NotNull Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // Off the main thread no subscribeOn is added, so subscription stays on whatever thread
        // subscribes.
        return ThreadUtilsKt.isMainThread() ? upstream.subscribeOn(ApiServiceHolder.instance.getApiService()) : upstream;
    }
}
