/*
 * Overlays two maps as one. Reads consult both, and get gives second precedence, while put,
 * putAll, remove and clear act on first alone. keySet and entrySet return CompositeSets and values
 * returns a CompositeCollection, each built fresh on every call over the live backing views.
 */
package composite.views;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CompositeMap<K, V> implements Map<K, V> {
    public Map<K, V> first;
    public Map<K, V> second;

    public CompositeMap(Map<K, V> view, Map<K, V> display) {
        this.first = view;
        this.second = display;
    }

    @Override
    public void clear() {
        this.first.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new CompositeSet<>(this.second.entrySet(), this.first.entrySet());
    }

    @Override
    public boolean isEmpty() {
        return this.second.isEmpty() && this.first.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return new CompositeSet<>(this.second.keySet(), this.first.keySet());
    }

    @Override
    public V put(K arg0, V arg1) {
        return this.first.put(arg0, arg1);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> arg0) {
        this.first.putAll(arg0);
    }

    @Override
    public V remove(Object key) {
        return this.first.remove(key);
    }

    @Override
    public int size() {
        // A key held in both maps counts once here, as in keySet.
        int size = this.first.size();
        // With first {a, b} and second {b, c}, the count starts at 2 and adds 1 for c, giving 3.
        for (K key : this.second.keySet()) {
            if (!this.first.containsKey(key)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.second.containsKey(key) || this.first.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return this.second.containsValue(value) || this.first.containsValue(value);
    }

    @Override
    public Collection<V> values() {
        // Unlike size, this sums both value collections, so a key present in both maps contributes
        // two values.
        return new CompositeCollection<>(this.second.values(), this.first.values());
    }

    @Override
    public V get(Object key) {
        // A null from second, whether the key is absent or mapped to null, falls through to first.
        V result = this.second.get(key);
        if (result == null) {
            return this.first.get(key);
        }
        return result;
    }
}
