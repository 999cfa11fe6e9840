/*
 * Registry backed by a HashMap keyed by class. put replaces any earlier entry for the same class,
 * and get returns null when nothing was stored for it.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

public class MapRegistry implements Registry{
    public Map<Class<? extends Component>, Component> components = new HashMap<>();

    @Override
    public <T extends Component> T get(Class<T> clazz){
        return (T) components.get(clazz);
    }

    @Override
    public <T extends Component> void put(Class<T> clazz, T component){
        components.put(clazz, component);
    }
}
