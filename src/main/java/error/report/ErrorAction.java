/*
 * Describes how an error was shown to the user: a kind string and an optional message, which
 * ReportUiHintTask copies into its report. DialogAction and ToastAction fix the kind and also keep
 * the message in their own field.
 */
package error.report;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ErrorAction {

    @NotNull
    public final String action;
    @Nullable
    public final String message;

    /**
     * The marker argument is never read; subclasses pass null.
     */
    public ErrorAction(String action, String message, DefaultConstructorMarker marker) {
        this.action = action;
        this.message = message;
    }

    public static final class DialogAction extends ErrorAction {

        @Nullable
        public final String dialogMessage;

        public DialogAction(@Nullable String dialogMessage) {
            super("dialog", dialogMessage, null);
            this.dialogMessage = dialogMessage;
        }

        // 默认参数构造, 始终使用 null 消息
        public DialogAction(String dialogMessage, int mask, DefaultConstructorMarker marker) {
            this(null);
        }

        /**
         * Ends up with a null message, because the delegated constructor ignores its arguments and
         * calls this(null).
         */
        public DialogAction() {
            this(null, 1, null);
        }
    }

    public static final class ToastAction extends ErrorAction {

        @Nullable
        public final String toastMessage;

        public ToastAction(@Nullable String toastMessage) {
            super("toast", toastMessage, null);
            this.toastMessage = toastMessage;
        }
    }
}
