package animation;

import app.startup2.LogOptFlag;

import java.util.HashSet;
import java.util.Set;

public class ImageUrlProperties
{
    public static final Set<String> seenNames;
    public static boolean enabled;
    public static int depth;
    public static int skipped;
    public static boolean tracing;
    /**
     * Neither array is created here; both need at least 20 slots before tracing is turned on.
     */
    public static String[] sectionNames;
    public static long[] sectionStartTimes;
    
    static {
        seenNames = new HashSet<String>();
        ImageUrlProperties.tracing = false;
        ImageUrlProperties.depth = 0;
        ImageUrlProperties.skipped = 0;
    }
    
    public static void recordOnce(final String s) {
        if (ImageUrlProperties.seenNames.contains(s)) {
            return;
        }
        int logOptFlag = LogOptFlag.logOptFlag;
        // Names already seen return early, so each is added once.
        ImageUrlProperties.seenNames.add(s);
    }
    
    public static void checkDebug(final String s) {
        if (ImageUrlProperties.enabled) {
            int logOptFlag = LogOptFlag.logOptFlag;
        }
    }
    
    /**
     * Sections nest like a stack; each must be closed by endSection with the same name.
     */
    public static void beginSection(final String sectionName) {
        if (!ImageUrlProperties.tracing) {
            return;
        }
        // Sections nested deeper than 20 are only counted, not traced.
        if (ImageUrlProperties.depth == 20) {
            ++ImageUrlProperties.skipped;
            return;
        }
        ImageUrlProperties.sectionNames[ImageUrlProperties.depth] = sectionName;
        ImageUrlProperties.sectionStartTimes[ImageUrlProperties.depth] = System.nanoTime();
        androidx.core.os.TraceCompat.beginSection(sectionName);
        ++ImageUrlProperties.depth;
    }
    
    public static float endSection(final String sectionName) {
        // Skipped sections unwind first, each returning 0 without changing depth.
        if (ImageUrlProperties.skipped > 0) {
            --ImageUrlProperties.skipped;
            return 0.0f;
        }
        // Turning tracing off while sections are open leaves depth unchanged.
        if (!ImageUrlProperties.tracing) {
            return 0.0f;
        }
        // Ending with none open throws and leaves depth at -1.
        --ImageUrlProperties.depth;
        if (ImageUrlProperties.depth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        if (!sectionName.equals(ImageUrlProperties.sectionNames[ImageUrlProperties.depth])) {
            throw new IllegalStateException("Unbalanced trace call " + sectionName + ". Expected " + ImageUrlProperties.sectionNames[ImageUrlProperties.depth] + ".");
        }
        androidx.core.os.TraceCompat.endSection();
        // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5.
        return (System.nanoTime() - ImageUrlProperties.sectionStartTimes[ImageUrlProperties.depth]) / 1000000.0f;
    }
}
