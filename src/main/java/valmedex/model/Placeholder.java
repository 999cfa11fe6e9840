/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package valmedex.model;

public final class Placeholder {
}
