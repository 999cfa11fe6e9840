// Stands in for the bundle hook of the maker's dynamic-feature plugin SDK (Dva), which no registry
// serves: it reads a Serializable from a bundle with the plugin's class loader. No plugin is loaded
// here, so the app's own class loader reads it.
package com.kwai.plugin.dva.feature.core.hook;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableHook {
    private SerializableHook() {
    }

    public static Serializable getSerializable(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }
}
