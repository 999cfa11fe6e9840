package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zh2.b2_2;

/**
 * Both hooks are static, writable and nullable, so read each once and check it for null before
 * calling.
 */
@KNapiBindClass
public final class NetworkHooks {
    @NotNull
    public static final NetworkHooks INSTANCE = new NetworkHooks();

    @Nullable
    public static yi2.p_2<? super KMPHttpRequest, ? super ResponseCallbackWrapper, b2_2> requestHook;

    @Nullable
    public static yi2.p_2<? super KMPHttpRequest, ? super ResponseCallbackWrapper, b2_2> responseHook;
}
