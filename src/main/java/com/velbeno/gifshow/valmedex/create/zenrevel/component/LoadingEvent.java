/*
 * Two loading actions built on an abstract base. ResetAction is a stateless singleton, and
 * TextAction carries an optional label that is compared by value. Both subclasses call the
 * DefaultConstructorMarker constructor with null, which does nothing beyond the plain constructor.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LoadingEvent {

    /**
     * Has no state, so the one INSTANCE can be reused for every reset.
     */
    public static final class ResetAction extends LoadingEvent {
        @NotNull
        public static final ResetAction INSTANCE = new ResetAction();

        public ResetAction() {
            super(null);
        }
    }

    /**
     * Two TextActions are equal when their texts are equal or both null, so instances with the
     * same text are interchangeable as map keys.
     */
    public static final class TextAction extends LoadingEvent {
        @Nullable
        public final String text;

        public TextAction() {
            // The default uses a null text, which hashCode maps to 0 and toString prints as
            // "null".
            this(null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, TextAction.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextAction)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals.
            return Intrinsics.areEqual(this.text, ((TextAction) obj).text);
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, TextAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            String str = this.text;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, TextAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "ShowLoadingInAction(text=" + this.text + ")";
        }

        @Nullable
        public final String getText() {
            return this.text;
        }

        public TextAction(@Nullable String str) {
            super(null);
            this.text = str;
        }
    }

    public LoadingEvent() {
    }

    public LoadingEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
