/*
 * Callback that receives an int code with a message string.
 */
package app.util4;

public interface Reporter {
    void report(int code, String message);
}
