/*
 * Joins two collections into one live view: size adds their sizes, so an element held in both
 * counts twice, while contains and isEmpty ask both. Iteration runs through the first collection,
 * then the second. The view holds only references, so changes to either backing collection show at
 * once. Removing through the iterator removes from whichever collection supplied the element.
 */
package composite.views;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class CompositeCollection<V> extends AbstractCollection<V> {
    public Collection<V> combined;
    public Collection<V> first;
    public Collection<V> second;

    public CompositeCollection(Collection<V> year, Collection<V> view) {
        this.first = year;
        this.second = view;
    }

    @Override
    public boolean isEmpty() {
        return this.second.isEmpty() && this.first.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        // The iterator walks first and then second live, so it agrees with size and contains,
        // and removal goes through to the underlying collection.
        return new Iterator<V>() {
            private Iterator<V> current = first.iterator();
            private boolean onFirst = true;
            private Iterator<V> last;

            @Override
            public boolean hasNext() {
                // Switches to the second collection once, the first time the first runs dry; after
                // that onFirst stays false, so the first is never revisited.
                if (onFirst && !current.hasNext()) {
                    current = second.iterator();
                    onFirst = false;
                }
                return current.hasNext();
            }

            @Override
            public V next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Remembers which backing iterator produced this element so remove reaches the
                // right collection.
                last = current;
                return current.next();
            }

            @Override
            public void remove() {
                if (last == null) {
                    throw new IllegalStateException();
                }
                last.remove();
                last = null;
            }
        };
    }

    @Override
    public int size() {
        return this.first.size() + this.second.size();
    }

    @Override
    public boolean contains(Object year) {
        return this.second.contains(year) || this.first.contains(year);
    }
}
