/*
 * Method-less interface; implementing it requires no additional members.
 */
package app.trace;

public interface Traceable {
}
