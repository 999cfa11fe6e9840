/*
 * Defines a final, member-less class that cannot be subclassed and carries no state.
 */
package app.cursor;

public final class Cursor2 {
}
