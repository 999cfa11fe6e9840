package app.livephoto.preview;

import android.view.ViewGroup;

import album.report.FontScaleHelper;

import com.velbeno.utility.KLogger;

import functions.Function1;
import internal.Lambda;
import stdlib.Unit;

/**
 * Error path for the bubble background: it logs with the stack trace and still gives the container
 * a background, using 0.
 */
public final class BubbleColorErrorFunction extends Lambda implements Function1 {
    public final ViewGroup $bubbleContainer;

    public BubbleColorErrorFunction(ViewGroup viewGroup) {
        super(1);
        this.$bubbleContainer = viewGroup;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        KLogger.errorWithThrowable("MediaPreviewExtensionBaseItem", "prepareBubbleBackgroundColor error", th);
        FontScaleHelper.INSTANCE.setRoundBackground(0, this.$bubbleContainer);
    }
}
