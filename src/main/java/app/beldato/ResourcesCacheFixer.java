package app.beldato;

import android.content.res.Resources;

/**
 * Clears the sPreloadedDrawables caches held by {@link Resources}.
 */
public class ResourcesCacheFixer extends LongSparseArrayCacheFixer {

    @Override
    public Class<?> getTargetClass() {
        // Uses the inherited default field, so this targets Resources.sPreloadedDrawables.
        return Resources.class;
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
