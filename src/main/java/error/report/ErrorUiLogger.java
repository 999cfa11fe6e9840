/*
 * Supplies one shared logger tagged ErrorUI, which both report tasks write their JSON to.
 */
package error.report;

import logging.TaggedLogger;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorUiLogger extends TaggedLogger {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final ErrorUiLogger getInstance() {
            Objects.requireNonNull(Holder.INSTANCE);
            return Holder.LOGGER;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The instance lives in a nested class, so it is built on first use of Holder, and JVM
         * class initialization makes that creation happen once even across threads.
         */
        public static final class Holder {
            @NotNull
            public static final Holder INSTANCE = new Holder();
            @NotNull
            public static final ErrorUiLogger LOGGER = new ErrorUiLogger();
        }
    }

    public ErrorUiLogger() {
        super("ErrorUI", false);
    }
}
