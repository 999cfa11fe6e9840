/*
 * Presenter that ties the at_float_panel view's visibility to the context's atFloatPanelSubject:
 * true shows it, false removes it from layout.
 */
package editorpresenter;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows and hides the floating @ panel above the editor, as the editor asks. */
public class AtFloatPanelPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        View panel = getRootView().findViewById(R.id.at_float_panel);
        // Without an injected context or the panel view in the root, binding subscribes to nothing
        // and the panel is never toggled.
        if (context == null || panel == null) {
            return;
        }
        autoDispose(context.atFloatPanelSubject.subscribe(show -> panel.setVisibility(show ? View.VISIBLE : View.GONE)));
    }
}
