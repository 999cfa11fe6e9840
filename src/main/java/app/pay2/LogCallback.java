/*
 * An empty interface that declares no methods of its own.
 */
package app.pay2;

public interface LogCallback {
}
