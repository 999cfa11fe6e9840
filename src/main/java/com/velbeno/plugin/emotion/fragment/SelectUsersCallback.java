/*
 * Runs when the user picker returns. It reads and clears the editor's typed-"@" flag first, so the
 * flag is reset even when the edit text is gone or no users were picked. Half-screen pickers
 * reopen the keyboard whenever the edit text exists.
 */
package com.velbeno.plugin.emotion.fragment;

import android.text.Editable;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.velbeno.gifshow.widget.KSTextDisplayHandler;

import java.util.List;

/**
 * Puts the users picked on the user picker into the float editor as mentions ("@name(id) ") at
 * the cursor, in place of the "@" that was typed to open the picker, and notes their ids.
 */
public class SelectUsersCallback implements BaseEditorFragment.SelectUsersListener {
    private final EmotionFloatEditorFragment mFragment;
    private final boolean mHalfScreen;

    public SelectUsersCallback(EmotionFloatEditorFragment fragment, boolean halfScreen) {
        mFragment = fragment;
        mHalfScreen = halfScreen;
    }

    @Override
    public void onUsersSelected(List<KSTextDisplayHandler.AtUser> users) {
        EmotionFloatEditorFragment fragment = mFragment;
        boolean typed = fragment.atInputTriggered;
        fragment.atInputTriggered = false;
        if (fragment.editText == null) {
            return;
        }
        if (users != null && !users.isEmpty()) {
            Editable text = fragment.editText.getText();
            if (text != null) {
                // A negative selection, meaning no cursor, is treated as position 0.
                int cursor = Math.max(fragment.editText.getSelectionStart(), 0);
                if (typed && cursor > 0 && (text.charAt(cursor - 1) == '@' || text.charAt(cursor - 1) == '\uff20')) {
                    text.delete(cursor - 1, cursor);
                    cursor--;
                }
                StringBuilder mentions = new StringBuilder();
                for (KSTextDisplayHandler.AtUser user : users) {
                    mentions.append('@').append(user.mUserName).append('(').append(user.mUserId).append(") ");
                    fragment.atUserIds.add(user.mUserId);
                }
                // All mentions go in with a single insert. For example, users A(1) and B(2) give
                // "@A(1) @B(2) " at the cursor.
                text.insert(cursor, mentions);
            }
        }
        if (mHalfScreen) {
            fragment.showKeyboard();
        }
    }
}
