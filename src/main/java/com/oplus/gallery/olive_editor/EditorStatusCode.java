/*
 * Holds a single shared instance with no state or behaviour.
 */
package com.oplus.gallery.olive_editor;

import org.jetbrains.annotations.NotNull;

public final class EditorStatusCode {
    @NotNull
    public static final EditorStatusCode INSTANCE = new EditorStatusCode();
}
