package com.oplus.gallery.olive_editor.util;

import ci2.w_2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class JpegExtensions {

    /**
     * File extensions treated as JPEG; only "JPEG" has an uppercase form.
     */
    @NotNull
    public static final ArrayList<String> jpegExtensions = w_2.s(new String[]{"jpeg", "jpg", "JPEG"});
}
