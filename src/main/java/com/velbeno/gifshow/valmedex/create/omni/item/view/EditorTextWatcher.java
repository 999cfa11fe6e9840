/*
 * Keeps a RichTextEditor's change tracking in step with its text. beforeTextChanged saves the old
 * text. onTextChanged then sorts the edit into replace, delete or insert, moves the editor's
 * cursor position, calls the matching editor hook and passes the changed text to each registered
 * listener. While the editor's isSettingText flag is set, sorting and listeners are skipped.
 * Exceptions are logged, not rethrown.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class EditorTextWatcher implements TextWatcher {
    public final RichTextEditor editor;

    public EditorTextWatcher(RichTextEditor richTextEditor) {
        this.editor = richTextEditor;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (PatchProxy.isSupport(EditorTextWatcher.class) && PatchProxy.applyVoidFourRefs(charSequence, start, count, after, this, EditorTextWatcher.class, "1")) {
            return;
        }
        if (charSequence != null) {
            // The saved copy is needed because deleted characters are no longer in the new text
            // that onTextChanged receives.
            this.editor.textBeforeChange = charSequence.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.isSupport(EditorTextWatcher.class) && PatchProxy.applyVoidFourRefs(charSequence, start, before, count, this, EditorTextWatcher.class, "2")) {
            return;
        }
        if (charSequence != null) {
            try {
                RichTextEditor editor = this.editor;
                if (editor.isSettingText) {
                    // For text set by code, the cursor jumps to the end of the new text only when
                    // the old text was empty.
                    if (editor.textBeforeChange.length() == 0) {
                        editor.cursorPosition = charSequence.length();
                    }
                } else {
                    String changedText = "";
                    // Example: replacing "ell" in "hello" with "a" gives start 1, before 3, count
                    // 1. That yields cursor 2, changedText "a" and onTextReplaced("a", 1, 4).
                    if (before > 0 && count > 0) {
                        editor.cursorPosition = start + count;
                        changedText = charSequence.subSequence(start, start + count).toString();
                        editor.onTextReplaced(changedText, start, start + before);
                    } else if (before > 0) {
                        editor.cursorPosition = start;
                        final String previousText = editor.textBeforeChange;
                        final int end = start + before;
                        // Example: deleting the "l" at index 2 of "hello" gives start 2, before 1,
                        // so the saved text yields "l" and the cursor stays at 2.
                        changedText = previousText.substring(start, end);
                        Intrinsics.checkNotNullExpressionValue(changedText, "substring(...)");
                        editor.onTextDeleted(changedText, start, end);
                    } else if (count > 0) {
                        editor.cursorPosition = start + count;
                        // Example: typing "x" at index 5 gives count 1, so changedText is "x" and
                        // the cursor moves to 6.
                        changedText = charSequence.subSequence(start, start + count).toString();
                        editor.onTextInserted(changedText, start);
                    }
                    // Listeners receive the raw start, before and count values; changedText stays
                    // empty if both before and count are 0.
                    final Iterator<RichTextEditor.TextChangeListener> iterator = editor.textChangeListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onTextChanged(changedText, start, before, count);
                    }
                }
                // Cleared after code-driven and user edits alike, so setting the flag affects only
                // one onTextChanged call.
                editor.isSettingText = false;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                KLogger.e("RichTextEditor", ex.getMessage());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
