/*
 * Sets the picked photo on the fragment, publishes it on photoSubject and refreshes the send
 * button.
 */
package editorcallback;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import common.Callbacks;

/** A work picked goes with the comment; none (null) keeps what was there. */
public class PhotoSelectedCallback implements Callbacks.ValueCallback<QPhoto> {
    private final EmotionFloatEditorFragment mFragment;

    public PhotoSelectedCallback(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void apply(QPhoto photo) {
        // Returns before any change, unlike PhotoChangedCallback, which stores null; so
        // photoSubject never gets null from here.
        if (photo == null) {
            return;
        }
        mFragment.photo = photo;
        mFragment.photoSubject.onNext(photo);
        FinishButtonState.refresh(mFragment);
    }
}
