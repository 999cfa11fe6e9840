/*
 * Enumerates follow relations, each constant carrying an integer key. UNKNOWN uses -1, outside the
 * 0 to 4 range of the others. The nested Companion has no members and exists only as a single
 * static instance.
 */
package com.kwai.kmp.feature.profile.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

public enum KLFollowRelation {
    Self(0),
    NoRelation(1),
    Following(2),
    Follower(3),
    MutualFollow(4),
    UNKNOWN(-1);

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Each constant has a distinct value.
     */
    public final int key;

    KLFollowRelation(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    /**
     * Empty companion; the marker constructor only delegates to the no-argument one.
     */
    @SourceDebugExtension({"SMAP\nProfilePageUIData.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ProfilePageUIData.kt\ncom/kwai/kmp/feature/profile/model/KLFollowRelation$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,101:1\n1#2:102\n*E\n"})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
