/*
 * Named logging switch with enabled, debug and console flags, each with a getter and a setter.
 */
package app.log;

public interface LogSwitch {
    boolean isConsoleEnabled();

    boolean isDebug();

    boolean isEnabled();

    void setConsoleEnabled(boolean consoleEnabled);

    void setDebug(boolean debug);

    void setEnabled(boolean enabled);
}
