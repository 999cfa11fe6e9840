/*
 * Stores each emitted weak reference as the fragment's transition view. This is the same kind of
 * value PreviewIndexConsumer publishes for the selected page, and anything that is not a
 * WeakReference fails the cast.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

public final class PreviewTransitionRefConsumer implements Consumer {
    public final PreviewMediaFragment fragment;

    @Override
    public final void accept(Object obj) {
        this.fragment.transitionViewRef = (WeakReference) obj;
    }

    public PreviewTransitionRefConsumer(PreviewMediaFragment fragment) {
        this.fragment = fragment;
    }
}
