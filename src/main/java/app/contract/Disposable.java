/*
 * Declares no methods; a class implementing it needs no extra code.
 */
package app.contract;

public interface Disposable {
}
