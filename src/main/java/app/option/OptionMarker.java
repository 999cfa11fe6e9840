/*
 * Declares an empty interface; implementing it requires no methods to be written.
 */
package app.option;

public interface OptionMarker {
}
