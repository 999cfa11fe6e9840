/*
 * Declares a final class with no fields or methods.
 */
package app.insets;

public final class EmptyHelper {
}
