/*
 * Interface with a destroy hook that does nothing unless overridden.
 */
package app.util4;

public interface Destroyable {
    default void destroy() {}
}
