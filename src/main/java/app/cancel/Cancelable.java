/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package app.cancel;

public interface Cancelable {
}
