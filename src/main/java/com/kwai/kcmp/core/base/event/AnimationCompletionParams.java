/*
 * Immutable record of one finished animation, made of an int finish value, an attribute name and
 * an animation key, compared, hashed and printed by those three fields so two reports with equal
 * fields act as equal map keys.
 */
package com.kwai.kcmp.core.base.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimationCompletionParams {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final int finish;
    @NotNull
    public final String attr;
    @NotNull
    public final String animationKey;

    public AnimationCompletionParams(int finish, @NotNull String attr, @NotNull String animationKey) {
        // A null attr or animationKey throws here before any field is set, so both strings are
        // never null afterwards, which lets hashCode call them without checks.
        Intrinsics.checkNotNullParameter(attr, "attr");
        Intrinsics.checkNotNullParameter(animationKey, "animationKey");
        this.finish = finish;
        this.attr = attr;
        this.animationKey = animationKey;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnimationCompletionParams)) return false;
        AnimationCompletionParams animationCompletionParams = (AnimationCompletionParams) obj;
        if (this.finish != animationCompletionParams.finish) return false;
        if (!Intrinsics.areEqual(this.attr, animationCompletionParams.attr)) return false;
        return Intrinsics.areEqual(this.animationKey, animationCompletionParams.animationKey);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so finish=2 with attr hash a and key hash k
        // gives (2*31 + a)*31 + k.
        return (((Integer.hashCode(finish) * 31) + attr.hashCode()) * 31) + animationKey.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AnimationCompletionParams(finish=" + finish + ", attr=" + attr + ", animationKey=" + animationKey + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
