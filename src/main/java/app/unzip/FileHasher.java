/*
 * Computes a file's MD5 digest by streaming it through MessageDigest in 1 MiB chunks and
 * hex-encoding the 16-byte result.
 */
package app.unzip;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FileHasher {
    public static final FileHasher instance = new FileHasher();

    /** Returns the file's MD5 as lowercase hex, or an empty string if it is missing or cannot be read. */
    @NotNull
    public final String computeMd5(@Nullable File file) {
        // exists() is also true for a directory; such a path passes this check, then fails in
        // FileInputStream and lands in the IOException branch.
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1048576];
            // An empty file skips the read loop, so the result is the digest of no input.
            if (file.length() != 0) {
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Only the bytes actually read are fed in. For example, a 1,500,000-byte file
                    // gives reads of 1,048,576 and 451,424 bytes.
                    digest.update(buffer, 0, read);
                }
            }
            StringBuilder hexString = new StringBuilder();
            for (byte value : digest.digest()) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // %02x on a Byte formats its unsigned value as two digits, so byte -1 becomes ff
                // and byte 10 becomes 0a. The 16 bytes give 32 hex characters.
                String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
                hexString.append(hex);
            }
            String result = hexString.toString();
            Intrinsics.checkNotNullExpressionValue(result, "hexString.toString()");
            return result;
        } catch (NoSuchAlgorithmException e) {
            // Only these two exception types are caught, and both give the same result as a
            // missing file, so callers cannot tell the cases apart.
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
