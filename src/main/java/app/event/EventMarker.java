/*
 * Declares an empty interface; implementers take on no required methods at all.
 */
package app.event;

public interface EventMarker {
}
