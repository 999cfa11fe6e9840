/*
 * Declares an empty interface; implementers take on no methods or behavior at all.
 */
package app.value.api;

public interface ValueApi {
}
