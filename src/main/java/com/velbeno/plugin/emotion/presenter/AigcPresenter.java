package com.velbeno.plugin.emotion.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The AIGC page of the style-4 editor: the AI button shows selected while the page is open. */
public class AigcPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        if (context == null || context.fragment.aiButton == null) {
            return;
        }
        autoDispose(context.aigcSubject.subscribe(show -> context.fragment.aiButton.setSelected(show)));
    }
}
