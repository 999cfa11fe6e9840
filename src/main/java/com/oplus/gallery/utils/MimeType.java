/*
 * Exposes one shared instance through INSTANCE; no other members are declared.
 */
package com.oplus.gallery.utils;

import org.jetbrains.annotations.NotNull;

public final class MimeType {
    @NotNull
    public static final MimeType INSTANCE = new MimeType();
}
