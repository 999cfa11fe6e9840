/*
 * Searches JPEG sections in list order and returns the first XMP metadata and motion photo info
 * pair the parser yields, or null for a null list or when no section matches.
 */
package com.oplus.gallery.utils;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.oplus.gallery.olive_decoder.jpeg.JpegSection;
import com.oplus.gallery.olive_decoder.jpeg.JpegXmpParser;
import com.oplus.gallery.olive_decoder.xmp.MotionPhotoInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Pair;

public final class XmpFinder {
    @JvmStatic
    @Nullable
    public static final Pair<XMPMeta, MotionPhotoInfo> findXmp(@Nullable List<JpegSection> list) throws XMPException {
        if (list != null) {
            for (JpegSection section : list) {
                // An exception from parse ends the search, so later sections are not tried.
                Pair<XMPMeta, MotionPhotoInfo> parsed = JpegXmpParser.instance.parse(section);
                if (parsed != null) {
                    return parsed;
                }
            }
        }
        return null;
    }
}
