/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.codec;

public abstract class Channel { }
