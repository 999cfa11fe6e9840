/*
 * Holds a zero flag constant and an instance field fixed to the key string "read_version_key".
 */
package app.prefs5;

import org.jetbrains.annotations.NotNull;

public final class VersionKeys {
    public static final int DEFAULT_FLAG = 0;
    @NotNull
    public final String VERSION_KEY;

    public VersionKeys() {
        VERSION_KEY = "read_version_key";
    }
}
