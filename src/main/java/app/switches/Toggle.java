/*
 * A switch whose isEnabled returns true unless an implementation overrides it.
 */
package app.switches;

public interface Toggle {

    public default boolean isEnabled() {
        return true;
    }
}
