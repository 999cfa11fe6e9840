/*
 * Single-method hook that maps one message string to another.
 */
package app.webview.bridge;

public interface StringResolver {
    String resolve(String msg);
}
