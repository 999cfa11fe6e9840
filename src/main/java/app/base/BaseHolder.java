/*
 * Declares an empty abstract class that can be extended but never instantiated directly.
 */
package app.base;

public abstract class BaseHolder {
}
