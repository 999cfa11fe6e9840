/*
 * Mixes several 16-bit PCM byte streams into one. Each sample is read in native byte order, scaled
 * by mGain, summed and clamped to the short range before it is written back.
 */
package com.kwai.video.clipkit.CGEPlayer;

import java.nio.ByteOrder;
import java.util.List;

public class MultiAudioMixer {

    /**
     * Holds the byte indexes of the low and high byte within each two-byte sample, chosen by
     * native byte order.
     */
    public final int[] offset;
    public double mGain;

    public MultiAudioMixer() {
        this(1.0);
    }

    public MultiAudioMixer(double gain) {
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            offset = new int[]{1, 0};
        } else {
            offset = new int[]{0, 1};
        }
        mGain = gain;
    }

    public void mixMultiAudio(List<byte[]> data, byte[] mixRes) {

        short temp;
        int size = mixRes.length;
        int audioCount = data.size();

        for (int i = 0; i < size / 2; i++) {
            int dst = 0;
            for (int j = 0; j < audioCount; j++) {
                // Every input must be at least as long as mixRes. The compound += casts each
                // scaled product back to int, which truncates it.
                temp = (short) ((data.get(j)[2 * i + offset[0]] & 0xFF) | (data.get(j)[2 * i + offset[1]] << 8));
                dst += temp * mGain;
            }
            // Clamping stops the sum from wrapping. Example: 20000 plus 20000 at gain 1 is 40000,
            // which is written as 32767.
            temp = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, dst));
            mixRes[2 * i + offset[0]] = (byte) temp;
            mixRes[2 * i + offset[1]] = (byte) (temp >>> 8);
        }
    }

}
