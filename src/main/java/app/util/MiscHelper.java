/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.util;

public final class MiscHelper {
}
