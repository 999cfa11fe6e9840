/*
 * Final class with no members; it cannot be subclassed or do anything.
 */
package helpers;

public final class EmptyHelper{}
