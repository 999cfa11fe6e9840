/*
 * Adds no members; a distinct concrete type sharing ConfigStore's two maps.
 */
package app.config5;

public final class DefaultConfigStore extends ConfigStore {
}
