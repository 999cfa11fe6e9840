package com.oplus.gallery.olive_editor.util;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class JpegExtensions {

    /**
     * File extensions treated as JPEG, in lowercase and uppercase forms.
     */
    @NotNull
    public static final ArrayList<String> jpegExtensions = CollectionsKt.arrayListOf(new String[]{"jpeg", "jpg", "JPEG", "JPG"});
}
