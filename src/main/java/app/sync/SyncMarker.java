/*
 * An interface with no methods, usable only as a type for implementers.
 */
package app.sync;

public interface SyncMarker {
}
