/*
 * Declares TYPE_KEY, the string constant "type" shared as a key name.
 */
package app.trace;

public interface TraceKeys {
  String TYPE_KEY = "type";
}
