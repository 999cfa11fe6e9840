/*
 * Holds one shared instance whose getEveWhiteSdk looks up an object in ServiceLocator by a fixed
 * integer key and casts it to IEveWhiteSdk. The Kotlin null check throws if the lookup yields
 * null, so callers never get null.
 */
package app.eve.whitesdk;

import app.eve.sdk.IEveWhiteSdk;
import service.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EveWhiteSdkHolder {
    public static final EveWhiteSdkHolder INSTANCE = new EveWhiteSdkHolder();

    @NotNull
    public final IEveWhiteSdk getEveWhiteSdk() {
        Object obj = ServiceLocator.get(1066384349);
        Intrinsics.checkExpressionValueIsNotNull(obj, "Singleton.get(IEveWhiteS\u2026enSDKManager::class.java)");
        return (IEveWhiteSdk) obj;
    }
}
