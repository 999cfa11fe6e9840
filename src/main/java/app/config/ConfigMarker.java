/*
 * An interface that declares no methods; implementing it adds no behavior.
 */
package app.config;

public interface ConfigMarker {
}
