/*
 * A final class declaring no fields or methods, so it cannot be extended.
 */
package app.value;

public final class ValueHolder {
}
