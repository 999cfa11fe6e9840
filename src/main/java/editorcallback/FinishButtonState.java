package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** Shows the send button when the editor holds something to send, and enables it when it may be sent. */
final class FinishButtonState {
    private FinishButtonState() {
    }

    static void refresh(EmotionFloatEditorFragment fragment) {
        if (fragment.finishButton == null) {
            return;
        }
        boolean content = fragment.hasEditorContent();
        if (content || fragment.mArguments.mEnableEmpty || fragment.mArguments.mSendBtnPermanent) {
            fragment.finishButton.setVisibility(View.VISIBLE);
        } else {
            fragment.finishButton.setVisibility(View.GONE);
        }
        fragment.setFinishEnabled(!fragment.mArguments.mSendBtnPermanent || fragment.canSend());
    }
}
