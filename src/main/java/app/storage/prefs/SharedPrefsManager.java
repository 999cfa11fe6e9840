/*
 * Wraps one named SharedPreferences file that is opened lazily and cached. The file is fetched
 * through PrefsProvider on first use, once an application context exists. Until then, reads return
 * the caller's default and writes are dropped. Every read and write method catches any Throwable,
 * logs it under "SPManager" and falls back to the default or does nothing. Writes go through
 * EditorCompat.apply, or through EditorCompat.commit when putStringWithCommit asks for it.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

import com.kwai.chat.kwailink.log.LinkLog;

import prefs.EditorCompat;
import prefs.PrefsProvider;

public class SharedPrefsManager {
    /**
     * Chooses MODE_MULTI_PROCESS over MODE_PRIVATE when the file is opened; fixed at construction.
     */
    public final boolean multiProcess;

    public final String name;
    /**
     * Stays null until the first successful open, then is reused without consulting the context
     * again.
     */
    public SharedPreferences preferences;

    /**
     * Returns null while AppContextHolder has no context and retries on each later call, so calls
     * made before startup fall back instead of failing.
     */
    public final SharedPreferences getPreferences() {
        if (this.preferences != null) {
            return this.preferences;
        }
        if (AppContextHolder.getContext() == null) {
            return null;
        }
        this.preferences = PrefsProvider.getSharedPreferences(AppContextHolder.getContext(), this.name, this.multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        return this.preferences;
    }

    /**
     * Creates a fresh editor on each call, so each write method applies or commits only its own
     * change.
     */
    public final SharedPreferences.Editor getEditor() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return null;
        }
        return preferences.edit();
    }

    /**
     * Single-process mode by default.
     */
    public SharedPrefsManager(@NonNull String prefName) {
        this(prefName, false);
    }

    public void putString(String key, String value) {
        putStringWithCommit(key, value, false);
    }

    public void remove(String key) {
        try {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                return;
            }
            editor.remove(key);
            EditorCompat.apply(editor);
        } catch (Throwable th) {
            LinkLog.error("SPManager", "remove failed, key=" + key + ", exception=" + th);
        }
    }

    /**
     * A value of another type stored under the key makes getLong throw ClassCastException, which
     * lands in the catch and returns defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        try {
            SharedPreferences preferences = getPreferences();
            if (preferences == null) {
                return defaultValue;
            }
            return preferences.getLong(key, defaultValue);
        } catch (Throwable th) {
            LinkLog.error("SPManager", "getLong failed, key=" + key + ", defaultValue=" + defaultValue + ", exception=" + th);
            return defaultValue;
        }
    }

    /**
     * A missing file, a missing key or a type mismatch all yield defaultValue, which may be null.
     */
    public String getString(String key, String defaultValue) {
        try {
            SharedPreferences preferences = getPreferences();
            if (preferences == null) {
                return defaultValue;
            }
            return preferences.getString(key, defaultValue);
        } catch (Throwable th) {
            LinkLog.error("SPManager", "getString failed, key=" + key + ", defaultValue=" + defaultValue + ", exception=" + th);
            return defaultValue;
        }
    }

    public void putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                return;
            }
            editor.putLong(key, value);
            EditorCompat.apply(editor);
        } catch (Throwable th) {
            LinkLog.error("SPManager", "putLong failed, key=" + key + ", value=" + value + ", exception=" + th);
        }
    }

    public SharedPrefsManager(@NonNull String prefName, boolean useMultiProcess) {
        this.name = prefName;
        this.multiProcess = useMultiProcess;
    }

    /**
     * With useCommit true the write goes through EditorCompat.commit, otherwise through
     * EditorCompat.apply; putString always passes false.
     */
    public void putStringWithCommit(String key, String value, boolean useCommit) {
        try {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                return;
            }
            editor.putString(key, value);
            if (useCommit) {
                EditorCompat.commit(editor);
            } else {
                EditorCompat.apply(editor);
            }
        } catch (Throwable th) {
            LinkLog.error("SPManager", "putString failed, key=" + key + ", value=" + value + ", exception=" + th);
        }
    }
}
