/*
 * Stores the new media on the fragment, publishes it, then refreshes the send button, so the
 * refresh runs after media is set.
 */
package editorcallback;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import common.Callbacks;
import holder.ValueHolder;
import media.QMedia;

/** The comment's picture or clip changed, or was taken off (null). */
public class MediaChangedCallback implements Callbacks.ValueCallback<QMedia> {
    private final EmotionFloatEditorFragment mFragment;

    public MediaChangedCallback(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void apply(QMedia media) {
        mFragment.media = media;
        // Wrapped in a ValueHolder so that a removal (null) can still be emitted, since RxJava
        // subjects reject null items.
        mFragment.mediaHolderSubject.onNext(new ValueHolder<>(media));
        FinishButtonState.refresh(mFragment);
    }
}
