// Stands in for the keyboard helper of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves: focuses an edit text and shows the soft keyboard for it.
package com.kwai.library.widget.popup.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /** Focuses the edit text and shows the keyboard for it after delayMillis (0: at once). */
    public static void showKeyboard(final EditText editText, long delayMillis) {
        if (editText == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        };
        if (delayMillis > 0) {
            editText.postDelayed(show, delayMillis);
        } else {
            show.run();
        }
    }
}
