package app.support;

import app.core.PreferenceEditor;
import app.core.PreferenceProvider;

/**
 * A no-op implementation of {@link PreferenceProvider}.
 */
public class NoOpProvider implements PreferenceProvider {
    @Override
    public PreferenceEditor getEditor(String name, boolean shared) {
        // Never returns an editor, so callers must check for null before writing preferences.
        return null;
    }
}
