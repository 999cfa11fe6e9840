/*
 * Holds the shared static file name "meta.json" and a companion instance with no members of its
 * own. fileName is public and non-final, so any code may reassign it.
 */
package app.meta;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MetaFile {
    @NotNull
    public static String fileName;
    public static final PlaceholderMarker Companion;

    static {
        fileName = "meta.json";
        Companion = new PlaceholderMarker(null);
        fileName = "meta.json";
    }

    public static final class PlaceholderMarker {
        public PlaceholderMarker() {
        }

        public PlaceholderMarker(DefaultConstructorMarker marker) {
        }
    }
}
