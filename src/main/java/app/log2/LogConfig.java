/*
 * Declares getter and setter pairs for the console, file and debug output switches.
 */
package app.log2;

public interface LogConfig {
    void setConsoleEnabled(boolean enabled);

    boolean isConsoleEnabled();

    boolean isFileEnabled();

    void setFileEnabled(boolean enabled);

    void setDebugEnabled(boolean enabled);

    boolean isDebugEnabled();
}
