/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.crypto;

public final class Digest { }
