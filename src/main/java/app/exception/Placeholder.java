/*
 * An empty class with no fields or methods.
 */
package app.exception;

public class Placeholder {
}
