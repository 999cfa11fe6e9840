/*
 * Stores and removes values by key and reports its types and tags.
 */
package kcmp.tag;

import java.util.Set;

public interface TagRegistry<T> {
    void put(T t, Object value);

    void remove(T t);

    Set<Class> getTypes();

    Set<String> getTags();
}
