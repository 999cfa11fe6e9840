/*
 * String settings contract with get, get-with-default, contains, clear and a set that returns a
 * boolean.
 */
package app.util4;

public interface SettingsStore {
    boolean setString(String key, String value);

    String getString(String key);
    String getStringOrDefault(String key, String defaultValue);

    boolean contains(String key);
    void clear();
}
