/*
 * Declares an empty final class with no fields or methods.
 */
package app.login3;

public final class PlaceholderHolder {
}
