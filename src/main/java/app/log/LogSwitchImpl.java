/*
 * Plain holder for one named switch's enabled, debug and console flags, read and written through
 * the LogSwitch methods.
 */
package app.log;

public final class LogSwitchImpl implements LogSwitch {
    public boolean consoleEnabled;
    public boolean debug;
    public boolean enabled;
    public String name;

    @Override
    public boolean isConsoleEnabled() {
        return this.consoleEnabled;
    }

    @Override
    public boolean isDebug() {
        return this.debug;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * New switches start enabled with console output on and debug off, which makes
     * AsyncLogger.isDebugEnabled return false by default.
     */
    public LogSwitchImpl(String name) {
        this.name = name;
        this.enabled = true;
        this.consoleEnabled = true;
    }
}
