/*
 * Builds a fresh image view node on each invoke. A new ImageUrlScope is set up by the optional
 * props block and wrapped in a KNode whose setup installs the load and load-error handlers through
 * NodeEventSetter.
 */
package app.compose.image;

import app.image.view.ImageUrlScope;

import com.kwai.kcmp.compose.ui.node.KNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeNodeFactory implements Function0 {
    public final Function1 contentInit;
    public final Function1 eventInit;
    public final Function1 propsInit;

    public ComposeNodeFactory(Function1 propsBlock,
                               Function1 onLoad,
                               Function1 onLoadError) {
        // The load handler is stored in contentInit and the error handler in eventInit; invoke
        // passes them to NodeEventSetter in that order.
        this.propsInit = propsBlock;
        this.contentInit = onLoad;
        this.eventInit = onLoadError;
    }


    @Override
    public final Object invoke() {
        Function1 propsBlock = this.propsInit;
        Function1 onLoad = this.contentInit;
        Function1 onLoadError = this.eventInit;
        final ImageUrlScope normalImageView = new ImageUrlScope();
        // A null props block leaves the new view with the props it was created with.
        if (propsBlock != null) {
            propsBlock.invoke(normalImageView);
        }

        return new KNode<>(normalImageView, false,
                new NodeEventSetter(onLoad, onLoadError), 2, null);
    }
}
