/*
 * Runs on the image view of a KNode and installs its load handlers. It passes a LoadEventListener,
 * built from the two stored handlers, to the view's event method and returns Unit.
 */
package app.compose.image;

import app.image.view.ImageUrlScope;

import com.kwai.kcmp.core.base.ViewNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NodeEventSetter implements Function1 {
    public final Function1 $onLoadHandler;
    public final Function1 $onLoadErrorHandler;

    public NodeEventSetter(Function1 onLoadHandler, Function1 onLoadErrorHandler) {
        this.$onLoadHandler = onLoadHandler;
        this.$onLoadErrorHandler = onLoadErrorHandler;
    }


    @Override
    public final Object invoke(Object obj) {
        Function1 onLoadHandler = this.$onLoadHandler;
        Function1 onLoadErrorHandler = this.$onLoadErrorHandler;
        // The argument must be an ImageUrlScope, or the cast throws ClassCastException.
        ViewNode normalImageView = (ImageUrlScope) obj;
        Intrinsics.checkNotNullParameter(normalImageView, "$this$KNode");
        normalImageView.event(new LoadEventListener(onLoadHandler, onLoadErrorHandler));
        return Unit.INSTANCE;
    }
}
