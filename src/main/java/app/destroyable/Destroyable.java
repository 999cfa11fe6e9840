/*
 * Single-method contract for objects that can be torn down through destroy().
 */
package app.destroyable;

public interface Destroyable {
    void destroy();
}
