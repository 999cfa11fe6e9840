/*
 * Consumer of a merged file path that dispatches the stored finish event to the fragment; the path
 * itself is not read, its arrival is the signal.
 */
package editorcallback;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import io.reactivex.functions.Consumer;

/** Sends the comment once its AIGC picture's file is merged. */
public class MergeFileConsumer implements Consumer<String> {
    private final EmotionFloatEditorFragment mFragment;
    private final BaseEditorFragment.OnFinishEvent mEvent;

    public MergeFileConsumer(EmotionFloatEditorFragment fragment, BaseEditorFragment.OnFinishEvent event) {
        mFragment = fragment;
        mEvent = event;
    }

    @Override
    public void accept(String mergeFilePath) {
        // With no finish listener set, the event is dropped rather than dispatched.
        if (mFragment.getFinishListener() != null) {
            mFragment.dispatchFinish(mEvent);
        }
    }
}
