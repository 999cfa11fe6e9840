/*
 * Keeps one identifier per class for three kinds of JPEG segment. matchPrefix fills their bodies
 * from raw segment bytes whose start matches an identifier's signature, and writeAll writes each
 * valid one back out as marker, length, signature and body. isValid needs a non-empty body, so
 * unless a body was already set, matchPrefix must run before hasValidIdentifier or writeAll report
 * or write anything.
 */
package com.xiaomi.exif.identifier;

import com.xiaomi.exif.ByteUtils;
import com.xiaomi.exif.JpegSegmentWriter;
import app.startup2.LogOptFlag;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

public final class IdentifierRegistry {
    /**
     * Keyed by the identifier's class, so each kind has one instance, which matchPrefix updates in
     * place.
     */
    public final HashMap identifiers = new HashMap();

    {
        identifiers.put(ExifSegmentIdentifier.class, new ExifSegmentIdentifier());
        identifiers.put(IccSegmentIdentifier.class, new IccSegmentIdentifier());
        identifiers.put(ActivityTagIcon.class, new ActivityTagIcon());
    }

    public final boolean hasValidIdentifier() {
        AtomicBoolean hasValid = new AtomicBoolean(false);
        identifiers.forEach((key, identifier) -> {
            if (identifier != null && ((SegmentIdentifier) identifier).isValid()) {
                hasValid.set(true);
            }
        });
        return hasValid.get();
    }

    public final void writeAll(JpegSegmentWriter writer) {
        identifiers.forEach((BiConsumer<Class, SegmentIdentifier>) (key, identifier) -> writeEntry(writer, key, identifier));
    }

    public static void writeEntry(JpegSegmentWriter writer, Class key, SegmentIdentifier value) {
        if (value.isValid()) {
            try {
                byte[] signature = value.getSignature();
                byte[] body = value.getBody();
                // The length field counts its own two bytes: a 10-byte signature and a 100-byte
                // body give 112. The short cast keeps only the low 16 bits.
                short totalLength = (short) (signature.length + 2 + body.length);
                // Casting the byte marker to short sign-extends it, so 0xE1 (-31) becomes 0xFFE1.
                writer.writeShort((short) value.getMarker());
                writer.writeShort(totalLength);
                writer.output.write(signature);
                writer.output.write(body);
            } catch (IOException exception) {
                int logFlag = LogOptFlag.logOptFlag;
                throw new UncheckedIOException(exception);
            }
        }
    }

    public final void matchPrefix(byte[] prefixBytes) {
        if (prefixBytes.length == 0) {
            return;
        }

        identifiers.forEach((BiConsumer<Class, SegmentIdentifier>) (key, identifier) -> {
            if (ByteUtils.startsWith(prefixBytes, identifier.getSignature())) {
                byte[] body = Arrays.copyOfRange(prefixBytes, identifier.getSignature().length, prefixBytes.length);
                identifier.setBody(body);
                // Putting an existing key only replaces its value, so the map is not structurally
                // changed during forEach. Every identifier whose signature prefixes the bytes gets
                // a body, not just the first.
                identifiers.put(key, identifier);
            }
        });
    }
}
