/*
 * Records the latest emitted page index as the fragment's current index, which
 * PreviewStartConsumer and the back button report to the host.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PreviewPositionConsumer implements Consumer {
    public final PreviewMediaFragment fragment;

    @Override
    public final void accept(Object obj) {
        PreviewMediaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A value that is not an Integer throws ClassCastException here.
        fragment.currentIndex = (Integer) obj;
    }

    public PreviewPositionConsumer(PreviewMediaFragment fragment) {
        this.fragment = fragment;
    }
}
