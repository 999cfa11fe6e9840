/*
 * Error branch of the bubble background colour lookup: it logs the throwable with its stack trace,
 * then calls setRoundBackground with colour 0 on the held container, so the container still gets a
 * round background after a failure.
 */
package app.livephoto.preview;

import android.view.ViewGroup;

import album.report.FontScaleHelper;

import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BubbleColorErrorFunction extends Lambda implements Function1 {
    public final ViewGroup $bubbleContainer;

    public BubbleColorErrorFunction(ViewGroup viewGroup) {
        super(1);
        this.$bubbleContainer = viewGroup;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts to Throwable and returns Unit, as Kotlin expects from a function
        // with no result.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        KLogger.errorWithThrowable("MediaPreviewExtensionBaseItem", "prepareBubbleBackgroundColor error", th);
        FontScaleHelper.INSTANCE.setRoundBackground(0, this.$bubbleContainer);
    }
}
