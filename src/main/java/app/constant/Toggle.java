/*
 * Single-method contract that reports an on or off state as a boolean.
 */
package app.constant;

public interface Toggle {
    boolean isEnabled();
}
