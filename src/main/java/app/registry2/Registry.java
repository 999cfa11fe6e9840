/*
 * Defines a final class with no state or methods beyond those inherited from Object.
 */
package app.registry2;

public final class Registry {
}
