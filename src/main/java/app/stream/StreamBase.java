/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.stream;

public abstract class StreamBase { }
