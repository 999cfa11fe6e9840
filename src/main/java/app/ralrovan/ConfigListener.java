/*
 * Callbacks for a config key being set or removed; both default to doing nothing.
 */
package app.ralrovan;

public interface ConfigListener {

    default void onChanged(String configKey, String configValue) {}

    default void onRemoved(String configKey) {}

}
