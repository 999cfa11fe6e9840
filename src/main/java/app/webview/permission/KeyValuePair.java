/*
 * Holds a public, mutable name string paired with a value string.
 */
package app.webview.permission;

public class KeyValuePair {
    public String name;
    public String value;

    public KeyValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
