/*
 * Lists the distribution channels an upgrade can target. It serves both for the device's own
 * channel and for the channel named in a payload. Its serializer is built once, on first use,
 * through SerializerProvider and then cached, so each constant is encoded under its lowercase
 * name.
 */
package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public enum UpgradeChannel {
    XIAOMI,
    HUAWEI,
    OPPO,
    VIVO,
    HONOR,
    IOS,
    GENERIC;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * PUBLICATION lets concurrent first callers each run the initializer, but all of them receive
     * the first value stored.
     */
    @NotNull
    public static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final KSerializer<UpgradeChannel> serializer() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer) apply;
            }
            // The cached serializer is typed for Object, so it is cast to the enum type here.
            return (KSerializer<UpgradeChannel>) (KSerializer) UpgradeChannel.cachedSerializerDelegate.getValue();
        }
    }
}
