/*
 * Empty abstract class with no members; FloatUtils extends it.
 */
package app.codec;

public abstract class BaseFloatCodec { }
