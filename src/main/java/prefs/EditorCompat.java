package prefs;

import android.content.SharedPreferences;

/**
 * Writes a SharedPreferences edit: apply queues the write, commit writes it now and tells whether
 * it succeeded. A null editor is ignored.
 */
public final class EditorCompat {
    private EditorCompat() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }

    public static boolean commit(SharedPreferences.Editor editor) {
        return editor != null && editor.commit();
    }
}
