/*
 * Presenter that installs a key listener on the fragment's edit text at bind and removes it at
 * unbind; the listener deletes a mention match that ends exactly at the cursor.
 */
package editorpresenter;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

import java.util.regex.Matcher;

import common.TextPatterns;

/** Backspace right after a mention ("@name(id)") deletes the whole mention, and forgets its user. */
public class AtDeletePresenter extends PresenterV2 {
    private EditText mEditText;

    @Override
    public void onBind() {
        EmotionFloatEditorFragment.EmotionEditorContext context =
                (EmotionFloatEditorFragment.EmotionEditorContext) inject(EmotionFloatEditorFragment.EmotionEditorContext.class);
        if (context == null || context.fragment.editText == null) {
            return;
        }
        mEditText = context.fragment.editText;
        mEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only the down event of delete is handled; the up event and every other key fall
            // through to normal handling.
            if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            int cursor = mEditText.getSelectionStart();
            Editable text = mEditText.getText();
            // A selected range or a cursor at 0 falls back to the default single-character delete.
            if (text == null || cursor <= 0 || cursor != mEditText.getSelectionEnd()) {
                return false;
            }
            // Only the text before the cursor is searched; matches that end earlier are skipped,
            // so only the mention touching the cursor is taken, with its start and group 2 as the
            // user id.
            Matcher matcher = TextPatterns.AT_PATTERN.matcher(text.subSequence(0, cursor));
            int start = -1;
            String userId = null;
            while (matcher.find()) {
                if (matcher.end() == cursor) {
                    start = matcher.start();
                    userId = matcher.group(2);
                }
            }
            if (start < 0) {
                return false;
            }
            // Returning true consumes the key, so the editor does not also delete one more
            // character after the mention is removed.
            text.delete(start, cursor);
            context.atUserIds.remove(userId);
            return true;
        });
    }

    @Override
    public void onUnbind() {
        if (mEditText != null) {
            mEditText.setOnKeyListener(null);
            mEditText = null;
        }
    }
}
