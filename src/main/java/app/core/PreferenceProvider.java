/*
 * Hands out a PreferenceEditor for a key, selected by the isMultiProcess flag.
 */
package app.core;

public interface PreferenceProvider {
    PreferenceEditor getEditor(String key, boolean isMultiProcess);
}
