/*
 * Plain holder of frame-timing state: recorded timestamps, start and last values, and fixed
 * window, sample and threshold settings.
 */
package camera3;

import java.util.ArrayList;

public class FrameRateMonitor {
    public long lastTimestamp;
    public long elapsedTime = 0;
    public final int windowSize = 4;
    public final int minSamples = 10;
    public final float threshold = 1.3f;
    public ArrayList<Long> timestamps = new ArrayList<>();
    public long startTimestamp = 0;
    public int lastIndex = -1;
}
