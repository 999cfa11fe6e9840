/*
 * Two dialog events, show and close, each a stateless singleton subclass of the abstract
 * DialogEvent with value-style equals, hashCode and toString.
 */
package app.valmedex.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DialogEvent {

    public static final class DialogClose extends DialogEvent {

        @NotNull
        public static final DialogClose INSTANCE = new DialogClose();

        public DialogClose() {
            super(null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Any DialogClose equals any other, since the type has no fields; the fixed hashCode
            // keeps equal instances hashing alike, and DialogShow follows the same scheme.
            return this == other || (other instanceof DialogClose);
        }

        @Override
        public int hashCode() {
            return -829739849;
        }

        @Override
        @NotNull
        public String toString() {
            return "DialogClose";
        }
    }

    public static final class DialogShow extends DialogEvent {

        @NotNull
        public static final DialogShow INSTANCE = new DialogShow();

        public DialogShow() {
            super(null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof DialogShow);
        }

        @Override
        public int hashCode() {
            return -1273218978;
        }

        @Override
        @NotNull
        public String toString() {
            return "DialogShow";
        }
    }

    public DialogEvent() {
    }

    /**
     * Receives the subclasses' super(null) calls and does the same as the no-argument constructor.
     */
    public DialogEvent(DefaultConstructorMarker marker) {
    }
}
