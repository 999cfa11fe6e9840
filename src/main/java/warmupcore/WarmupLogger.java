package warmupcore;

import app.startup2.LogOptFlag;

import com.velbeno.utility.Log;

/**
 * The warmup's log: marks where a warmup round starts (a timed request or an emergency update), in
 * the same debug log the warmup init module writes to.
 */
public final class WarmupLogger {

    private WarmupLogger() {
    }

    public static void markStart() {
        if (LogOptFlag.logOptFlag != 0) {
            Log.debug("warmup", "warmup_start");
        }
    }
}
