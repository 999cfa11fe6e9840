/*
 * Callback interface reporting a boolean flag's new enabled state.
 */
package app.format;

@Deprecated
public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
