/*
 * Exception report with a type string, an optional action and name, and CommonParams2. The builder
 * accepts the type either as a raw string or as an @ExceptionType int that a switch turns into a
 * fixed name, and newBuilder goes through the int path. build validates the action only when one
 * was set.
 */
package app.event;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.logger.ExceptionType;

import checks.Checks;

public abstract class ExceptionEvent {
    public static ExceptionEvent.ExceptionEventBuilder newBuilder() {
        // 2 has no case of its own and falls back to "EXCEPTION"
        return new $AutoValue_ExceptionEvent.Builder().setExceptionType(2);
    }

    public abstract ExceptionEvent.ExceptionEventBuilder toBuilder();

    public abstract CommonParams2 getCommonParams();

    @Nullable
    public abstract String getAction();

    public abstract String getExceptionType();

    @Nullable
    public abstract String getName();

    public abstract static class ExceptionEventBuilder {
        public abstract ExceptionEvent.ExceptionEventBuilder setCommonParams(CommonParams2 commonParams);

        public abstract ExceptionEvent.ExceptionEventBuilder setAction(String action);

        public abstract ExceptionEvent.ExceptionEventBuilder setName(String name);

        public abstract ExceptionEvent.ExceptionEventBuilder setExceptionType(String exceptionType);

        public abstract ExceptionEvent buildInternal();

        /**
         * Maps each int code to its name by calling the abstract string setter and returning that
         * builder; for example, 3 becomes "ANR" and 16 becomes "METRICS_DIAGNOSTIC_PAYLOAD". Any
         * code outside 0, 1 and 3 to 16, negative ones included, reaches the default branch.
         */
        public ExceptionEvent.ExceptionEventBuilder setExceptionType(@ExceptionType int exceptionType) {
            switch (exceptionType) {
                case 0:
                    return setExceptionType("UNKNOWN_TYPE");
                case 1:
                    return setExceptionType("CRASH");
                case 3:
                    return setExceptionType("ANR");
                case 4:
                    return setExceptionType("NATIVE_CRASH");
                case 5:
                    return setExceptionType("OOM");
                case 6:
                    return setExceptionType("FLUTTER_EXCEPTION");
                case 7:
                    return setExceptionType("OOM_STACKS");
                case 8:
                    return setExceptionType("ABNORMAL_EXIT");
                case 9:
                    return setExceptionType("NATIVE_LEAK");
                case 10:
                    return setExceptionType("MEMORY_MONITOR");
                case 11:
                    return setExceptionType("FD_STACKS");
                case 12:
                    return setExceptionType("THREAD_STACKS");
                case 13:
                    return setExceptionType("LONG_BLOCK");
                case 14:
                    return setExceptionType("DEAD_LOOP");
                case 15:
                    return setExceptionType("SYSTEM_EXIT_STAT");
                case 16:
                    return setExceptionType("METRICS_DIAGNOSTIC_PAYLOAD");
                default:
                    return setExceptionType("EXCEPTION");
            }
        }

        public ExceptionEvent build() {
            ExceptionEvent event = buildInternal();
            // Action is nullable, so a null action skips the check entirely; only a non-null empty
            // string reaches checkNotEmpty.
            if (event.getAction() != null) {
                Checks.checkNotEmpty(event.getAction(), "exception event action is empty string");
            }
            return event;
        }
    }
}
