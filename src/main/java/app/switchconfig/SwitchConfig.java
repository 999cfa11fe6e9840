package app.switchconfig;

/**
 * The tricky-context config that SwitchHelper keeps under its config name.
 */
public class SwitchConfig {
}
