/*
 * On bind, relays the text of each change event from the context's change subject to its text
 * subject. The subscription is handed to autoDispose along with the presenter.
 */
package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The editor's input box: tells the other presenters the text after each change. */
public class EditorInputPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        // Without a context, nothing is relayed.
        if (context == null) {
            return;
        }
        autoDispose(context.textChangeSubject.subscribe(event -> context.textSubject.onNext(event.mText)));
    }
}
