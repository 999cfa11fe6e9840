/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.render2;

public abstract class RenderNode { }
