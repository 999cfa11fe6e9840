package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import gk2.a0_2;
import gk2.y_2;

import gl2.w_2;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import sm2.h_2;

@kotlinx.serialization.a_2
public enum UpgradeChannel {
    /**
     * Declaration order must stay aligned with the serial-name array in SerializerProvider, which
     * pairs names with values() by position.
     */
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
     * With PUBLICATION, concurrent first calls may each build a serializer, but every caller ends
     * up with the first one stored.
     */
    @NotNull
    public static final y_2<h_2<Object>> cachedSerializerDelegate = a0_2.c(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public static final class Companion {

        public Companion() {
        }

        public Companion(w_2 marker) {
        }

        @NotNull
        public final h_2<UpgradeChannel> serializer() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            if (apply != PatchProxyResult.class) {
                return (h_2) apply;
            }
            return (h_2<UpgradeChannel>) (h_2) UpgradeChannel.cachedSerializerDelegate.getValue();
        }
    }
}
