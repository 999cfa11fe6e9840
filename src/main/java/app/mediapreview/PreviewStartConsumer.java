/*
 * Starts closing the preview for any emitted value. It marks the fragment as closing, pushes state
 * 0 (which MediaPreviewStateConsumer treats as exit start), and reports the current index to the
 * host.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

import io.reactivex.functions.Consumer;

public final class PreviewStartConsumer implements Consumer {
    public final PreviewMediaFragment fragment;

    @Override
    public final void accept(Object obj) {
        PreviewMediaFragment fragment = this.fragment;
        fragment.setClosing(true);
        fragment.stateSubject.onNext(0);
        fragment.host.onPageScrollStateChanged(fragment.currentIndex);
    }

    public PreviewStartConsumer(PreviewMediaFragment fragment) {
        this.fragment = fragment;
    }
}
