/*
 * Empty abstract class; it cannot be instantiated directly and gives subclasses nothing.
 */
package app.base;

public abstract class AbstractPlaceholder {
}
