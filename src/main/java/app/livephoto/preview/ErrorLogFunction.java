/*
 * Stateless error handler that logs only the throwable's message under the preview-item tag; the
 * stack trace is not written and nothing else is done.
 */
package app.livephoto.preview;

import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorLogFunction extends Lambda implements Function1 {
    /**
     * A single shared instance suffices because the function holds no state.
     */
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        KLogger.error("MediaPreviewExtensionBaseItem", "getView error=" + th.getMessage());
    }
}
