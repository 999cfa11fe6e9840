package app.logging;

import app.startup2.LogOptFlag;

/**
 * Logger whose methods only read the log option flag and output nothing.
 */
public class LogcatLogger implements Logger2 {

    @Override
    public void verbose(String msg) {
        // Log2 has no verbose method, so this runs only from direct Logger2 calls.
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void debug(String msg) {
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void info(String msg) {
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void error(String msg, Throwable error) {
        int flag = LogOptFlag.logOptFlag;
    }
}
