/*
 * Looks up a ComponentBridge by component type and name, or by name alone.
 */
package app.core;

public interface ComponentRegistry {
    ComponentBridge getBridge(String componentType, String componentName);

    ComponentBridge getBridgeByName(String componentName);
}
