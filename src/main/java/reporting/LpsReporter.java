package reporting;

import com.kwai.logger.KwaiLog;

/**
 * Reports the log count of one second for a log category: over is true when the count reached
 * the spine limit. The report is written to the log as its own record.
 */
public class LpsReporter {
    private static final LpsReporter INSTANCE = new LpsReporter();

    public static LpsReporter getInstance() {
        return INSTANCE;
    }

    public void reportLps(String category, long count, long second, boolean over, String type) {
        KwaiLog.a(KwaiLog.m("lps", over ? KwaiLog.WARN : KwaiLog.INFO, "LpsReporter",
                "category=" + category + ", count=" + count + ", second=" + second + ", over=" + over
                        + ", type=" + type));
    }
}
