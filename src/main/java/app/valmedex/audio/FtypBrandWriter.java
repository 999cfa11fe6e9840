/*
 * Patches a file in place by finding the 'ftyp' box type in its first 1024 bytes and overwriting
 * the four bytes after it with the given ASCII brand. M4aBrandFlatMapper runs it on the io
 * scheduler after a successful transcode, with "M4A " as the brand. A brand of the wrong length
 * fails with IllegalArgumentException before the file is opened. A header without 'ftyp' fails
 * with IOException.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Overwrites the major brand of the 'ftyp' box of a file in place.
 */
@SourceDebugExtension("SMAP\nValmeDexAudioExtractor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexAudioExtractor.kt\ncom/velbeno/gifshow/valmedex/common/util/players/ValmeDexAudioExtractor$changeMajorBrandDirectlyObservable$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,257:1\n1#2:258\n*E\n")
public final class FtypBrandWriter<V> implements Callable<Unit> {
    public final String $filePath;
    public final String $majorBrand;

    /**
     * The argument order is brand first, then file path.
     */
    public FtypBrandWriter(String majorBrand, String filePath) {
        this.$majorBrand = majorBrand;
        this.$filePath = filePath;
    }

    @Override
    public Unit call() throws IOException {
        if (!PatchProxy.applyVoid(this, FtypBrandWriter.class, "1")) {
            // Length is counted in chars. For ASCII text the US_ASCII encoding below gives one
            // byte per char, so four chars overwrite exactly the four brand bytes.
            if (this.$majorBrand.length() != 4) {
                throw new IllegalArgumentException("major_brand must be 4 characters".toString());
            }
            final RandomAccessFile raf = new RandomAccessFile(this.$filePath, "rw");
            final String majorBrand = this.$majorBrand;
            try {
                byte[] buffer = new byte[1024];
                // When the file is shorter than 1024 bytes, the unread positions stay zero, and
                // zero bytes can never match the box type.
                raf.read(buffer);
                int i = 0;
                while (true) {
                    // Stopping at 1016 keeps both the match and the brand inside the buffer: a
                    // match at 1015 puts the brand at bytes 1019 to 1022. A typical file starts
                    // with a 4-byte box size, so 'ftyp' is found at 4 and bytes 8 to 11 are
                    // replaced.
                    if (i >= 1016) {
                        throw new IOException("'ftyp' box not found in file header");
                    }
                    // 'f', 't', 'y', 'p'
                    if (buffer[i] == 102 && buffer[i + 1] == 116 && buffer[i + 2] == 121 && buffer[i + 3] == 112) {
                        // The major brand directly follows the box type
                        raf.seek(i + 4);
                        byte[] bytes = majorBrand.getBytes(StandardCharsets.US_ASCII);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        raf.write(bytes);
                        break;
                    }
                    i++;
                }
            } catch (Throwable e) {
                // The file is closed on every exit. Here it is closed with the failure attached,
                // and then the exception is rethrown to the subscriber.
                kotlin.io.CloseableKt.closeFinally(raf, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(raf, null);
        }
        return Unit.INSTANCE;
    }
}
