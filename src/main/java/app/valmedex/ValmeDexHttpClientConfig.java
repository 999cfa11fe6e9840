/*
 * Supplies the OkHttpClient for Retrofit calls built from this config, unless the PatchProxy hook
 * returns one instead.
 */
package app.valmedex;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.collections.CollectionsKt;

import netconfig.BaseRetrofitConfig;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;

/**
 * Retrofit config bound to the VALMEDEX_API route and the network scheduler.
 */
public final class ValmeDexHttpClientConfig extends BaseRetrofitConfig {
    public ValmeDexHttpClientConfig() {
        // The route kind and scheduler are fixed at construction; no other constructor is
        // declared.
        super(RouteType.VALMEDEX_API, AppSchedulers.NETWORKING);
    }

    @Override
    @NotNull
    public OkHttpClient createClient() {
        Object apply = PatchProxy.apply(this, ValmeDexHttpClientConfig.class, "1");
        if (apply != PatchProxyResult.class) {
            return (OkHttpClient) apply;
        }
        // A new client is built on each call from newClientBuilder with an empty list and 100;
        // nothing is cached here.
        OkHttpClient build = newClientBuilder(CollectionsKt.emptyList(), 100).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
