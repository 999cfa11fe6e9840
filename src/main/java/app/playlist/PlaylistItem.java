/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.playlist;

public abstract class PlaylistItem { }
