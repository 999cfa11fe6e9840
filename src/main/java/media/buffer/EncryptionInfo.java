package media.buffer;

import android.media.MediaCodec;
import android.os.Build;

import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;

/**
 * Keeps subsample encryption parameters in its own fields and mirrors them into a
 * MediaCodec.CryptoInfo, which getCryptoInfo exposes for a codec. configure copies each parameter
 * to both places. On API 24 and later it also sets the encryption pattern through PatternHolder,
 * which is created only on those versions. addClearBytes adds to the clear-byte count of the first
 * subsample through an array shared with cryptoInfo.
 */
public final class EncryptionInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    /**
     * CryptoInfo.Pattern exists only from API 24, so below that the holder stays null and the
     * block pattern is never applied.
     */
    public final PatternHolder patternHolder = Util.SDK_INT >= Build.VERSION_CODES.N ? new PatternHolder(cryptoInfo) : null;
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int encryptBlocks;
    public int skipBlocks;
    public int mode;

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public void addClearBytes(int size) {
        // A zero size returns early, so no clear-data array is created for an empty clear region.
        if (size == 0) {
            return;
        }
        // The new one-element array is assigned to cryptoInfo as the same reference, so later
        // additions are visible there. For example, addClearBytes(16) on a null array gives [16],
        // and a following addClearBytes(4) gives [20].
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        numBytesOfClearData[0] += size;
    }

    public void configure(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptBlocks,
            int skipBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;

        cryptoInfo.numSubSamples = numSubSamples;
        // The arrays are shared by reference, not copied, so later changes by the caller show up
        // both here and in cryptoInfo.
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            // The holder was created under the same SDK condition, so this check only guards that
            // invariant. Below API 24, encryptBlocks and skipBlocks are stored only in this
            // object's fields.
            Assertions.checkNotNull(patternHolder);
            patternHolder.setPattern(encryptBlocks, skipBlocks);
        }
    }

    public static final class PatternHolder {

        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The pattern starts as (0, 0). setPattern mutates this one object and sets it on
            // cryptoInfo again each time.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public void setPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            cryptoInfo.setPattern(pattern);
        }

    }
}
