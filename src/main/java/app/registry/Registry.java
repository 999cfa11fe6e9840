/*
 * Type-keyed store that maps a Component class to one instance.
 */
package app.registry;

public interface Registry {
    <T extends Component> T get(Class<T> clazz);
    <T extends Component> void put(Class<T> clazz, T component);
}
