/*
 * Registers image load callbacks on an ImageEventScope. Each non-null handler is attached to its
 * event, while a null handler leaves that event without one from this listener. The result is
 * always Unit.
 */
package app.compose.image;

import app.image.view.ImageEventScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadEventListener implements Function1 {
    public final Function1 onLoad;
    public final Function1 onLoadError;

    public LoadEventListener(Function1 onLoad, Function1 onLoadError) {
        this.onLoad = onLoad;
        this.onLoadError = onLoadError;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageEventScope eventScope = (ImageEventScope) obj;
        // A null scope throws before any handler is attached.
        Intrinsics.checkNotNullParameter(eventScope, "$this$event");
        Function1 onLoadHandler = this.onLoad;
        Function1 onLoadErrorHandler = this.onLoadError;
        if (onLoadHandler != null) {
            eventScope.onLoadEvent(onLoadHandler);
        }
        if (onLoadErrorHandler != null) {
            eventScope.onLoadErrorEvent(onLoadErrorHandler);
        }
        return Unit.INSTANCE;
    }
}
