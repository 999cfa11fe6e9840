/*
 * Watches camera preview frames for low light and tells listeners when the scene turns dark or
 * bright again. checkBrightness runs at most once per 150 ms while the preview is active and
 * averages every tenth byte of the luma plane. It stores that average in a four-slot ring and
 * calls the scene dark only when all four stored averages are at or below 60. Listeners hear only
 * changes of that state, and nothing while notifyPaused is set.
 */
package com.velbeno.plugin.qrcode.api.weight;

import util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LightLevelDetector {
    /**
     * Ring of the last four frame averages. Because it is static, every instance shares it, and
     * starting at 255 means four dark frames are needed before the first dark report.
     */
    public static final long[] brightnessSamples = {255, 255, 255, 255};
    public CameraPreviewV2 cameraPreview;
    /**
     * Set at construction, so frames arriving in the first 150 ms are skipped.
     */
    public long lastCheckTime = System.currentTimeMillis();
    /**
     * Starts false, so the first notification can only be a change to dark.
     */
    public boolean lastLightState;
    public List<LightStateListener> listeners = new ArrayList<>();
    public boolean notifyPaused;
    public int sampleIndex = 0;

    public interface LightStateListener {
        void onLightStateChanged(boolean isDark);
    }

    public LightLevelDetector(CameraPreviewV2 cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    public void checkBrightness(byte[] data, int width, int height) {
        if (this.cameraPreview != null && this.cameraPreview.isPreviewing() && data != null && data.length != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.lastCheckTime < 150) {
                return;
            }
            this.lastCheckTime = currentTimeMillis;
            long pixelCount = width * height;
            // Only frames of width * height * 1.5 bytes (luma plane followed by chroma) are analysed
            if (Math.abs(data.length - (pixelCount * 1.5f)) >= 1.0E-5f) {
                return;
            }
            long sum = 0;
            for (int index = 0; index < pixelCount; index += 10) {
                sum += data[index] & 0xffL;
            }
            // For 640x480, pixelCount is 307200 and the loop reads indices 0, 10, ... 307190. That
            // is 30720 bytes, exactly the divisor here.
            long average = sum / (pixelCount / 10);
            long[] samples = brightnessSamples;
            int slot = this.sampleIndex % samples.length;
            // sampleIndex wraps through the ring: after a write into slot 3 it holds 4, and the
            // next call's modulo turns that back into slot 0.
            this.sampleIndex = slot;
            samples[slot] = average;
            this.sampleIndex = slot + 1;
            long[] recentSamples = brightnessSamples;
            int length = recentSamples.length;
            int position = 0;
            boolean isDark;
            // Dark only when every recent sample is at or below the threshold
            while (true) {
                if (position >= length) {
                    isDark = true;
                    break;
                }
                if (recentSamples[position] > 60) {
                    isDark = false;
                    break;
                }
                position++;
            }
            // While notifyPaused is set, lastLightState is not updated either, so a change seen
            // during the pause is reported at the first check after it ends, if it still holds.
            // The state is stored before the listener check, so it keeps tracking changes even
            // when nobody listens.
            if (this.lastLightState != isDark && !this.notifyPaused) {
                this.lastLightState = isDark;
                if (CollectionUtils.isEmpty(this.listeners)) {
                    return;
                }
                for (LightStateListener listener : this.listeners) {
                    listener.onLightStateChanged(isDark);
                }
            }
        }
    }
}
