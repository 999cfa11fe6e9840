package editorcallback;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import common.Callbacks;

/** The work that goes with the comment changed, or was taken off (null). */
public class PhotoChangedCallback implements Callbacks.ValueCallback<QPhoto> {
    private final EmotionFloatEditorFragment mFragment;

    public PhotoChangedCallback(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void apply(QPhoto photo) {
        mFragment.photo = photo;
        if (photo != null) {
            mFragment.photoSubject.onNext(photo);
        }
        FinishButtonState.refresh(mFragment);
    }
}
