/*
 * Presenter subscribed to the context's emotionPanelSubject; on each true value it sets the
 * emotion layout's height to the fragment's keyboard height.
 */
package editorpresenter;

import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The inline emotion panel takes the keyboard's room, so the input stays where it was. */
public class PlaceholderPanelPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        if (context == null) {
            return;
        }
        EmotionFloatEditorFragment fragment = context.fragment;
        autoDispose(context.emotionPanelSubject.subscribe(show -> {
            // Read inside the subscriber, so each emission uses the current layout and keyboard
            // height, not those at bind time.
            View panel = fragment.emotionLayout;
            int keyboardHeight = fragment.getKeyboardHeight();
            // A false value, a missing layout or a height of 0 or less leaves the panel's height
            // as it was; for example, a keyboard height of 0 keeps the old size.
            if (show && panel != null && keyboardHeight > 0) {
                ViewGroup.LayoutParams params = panel.getLayoutParams();
                params.height = keyboardHeight;
                panel.setLayoutParams(params);
            }
        }));
    }
}
