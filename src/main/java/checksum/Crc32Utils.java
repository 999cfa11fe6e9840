/*
 * Stateless: each call builds its own CRC32.
 */
package checksum;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** CRC-32 checksums of text (its UTF-8 bytes). */
public final class Crc32Utils {
    private Crc32Utils() {
    }

    public static long compute(String text) {
        CRC32 crc = new CRC32();
        // Null is treated like empty text, so both give the same checksum.
        crc.update((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
