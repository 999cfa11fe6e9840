/*
 * Holds two static, nullable functions that each take a KMPHttpRequest and a
 * ResponseCallbackWrapper. Because the fields are static and mutable, an assigned value is shared
 * by all code in the process and replaces the previous one.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

@KNapiBindClass
public final class NetworkHooks {
    @NotNull
    public static final NetworkHooks INSTANCE = new NetworkHooks();

    @Nullable
    public static kotlin.jvm.functions.Function2<? super KMPHttpRequest, ? super ResponseCallbackWrapper, Unit> requestHook;

    @Nullable
    public static kotlin.jvm.functions.Function2<? super KMPHttpRequest, ? super ResponseCallbackWrapper, Unit> responseHook;
}
