package editorcallback;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import common.Callbacks;
import holder.ValueHolder;
import media.QMedia;

/** A picture or clip picked goes with the comment; leaving the picker (null) keeps what was there. */
public class MediaSelectedCallback implements Callbacks.ValueCallback<QMedia> {
    private final EmotionFloatEditorFragment mFragment;

    public MediaSelectedCallback(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void apply(QMedia media) {
        if (media == null) {
            return;
        }
        mFragment.media = media;
        mFragment.mediaHolderSubject.onNext(new ValueHolder<>(media));
        FinishButtonState.refresh(mFragment);
    }
}
