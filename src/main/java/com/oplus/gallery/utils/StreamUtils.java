/*
 * Reads a byte range from an input stream by skipping to an offset and then filling a buffer of
 * the requested size. It returns only the bytes actually read, and the stream is closed on every
 * exit, including exceptions.
 */
package com.oplus.gallery.utils;

import kotlin.collections.ArraysKt;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

public final class StreamUtils {
    @JvmStatic
    @NotNull
    public static final byte[] readRange(@NotNull InputStream inputStream, long offset, int size) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Throwable throwable = null;
        try {
            long skipped = 0;
            while (skipped < offset) {
                // skip may return 0 before the end of the stream, so a single read() probes: -1
                // ends skipping early, otherwise that byte counts as skipped.
                long n = inputStream.skip(offset - skipped);
                if (n <= 0) {
                    if (inputStream.read() == -1) {
                        break;
                    }
                    n = 1;
                }
                skipped += n;
            }
            byte[] buffer = new byte[size];
            int total = 0;
            int remaining = size;
            while (total < size) {
                int read = inputStream.read(buffer, total, remaining);
                if (read == -1) {
                    break;
                }
                total += read;
                remaining -= read;
            }
            // Trims to the bytes read, so size 10 with only 4 bytes left after the offset returns
            // a 4-byte array.
            return ArraysKt.copyOfRange(buffer, 0, total);
        } catch (Throwable t) {
            throwable = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(inputStream, throwable);
        }
    }
}
