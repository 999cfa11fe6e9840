/*
 * Unions two sets as a set view: contains and isEmpty check both, and size counts an element of
 * second only when first lacks it. The iterator walks a HashSet snapshot taken when iterator() is
 * called, so later changes to the backing sets do not reach an open iterator.
 */
package composite.views;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CompositeSet<V> extends AbstractSet<V> {
    public Set<V> combined;
    public Set<V> first;
    public Set<V> second;

    public CompositeSet(Set<V> view, Set<V> display) {
        this.first = view;
        this.second = display;
    }

    @Override
    public boolean isEmpty() {
        return this.second.isEmpty() && this.first.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        {
            int size = this.first.size() + this.second.size();
            // The capacity leaves room under the default 0.75 load factor for both sets: for 3 + 3
            // elements it asks for 6 * 4 / 3 + 1 = 9.
            this.combined = new HashSet<V>(((size * 4) / 3) + 1);
            this.combined.addAll(this.first);
            // Duplicates collapse here; size() likewise counts each shared element once.
            this.combined.addAll(this.second);
        }
        final Iterator<V> it = this.combined.iterator();
        return new Iterator<V>() {
            private V current;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public V next() {
                this.current = it.next();
                return this.current;
            }

            @Override
            public void remove() {
                it.remove();
                // Removes the element from the snapshot and from both backing sets, since it may
                // sit in either or both.
                CompositeSet.this.first.remove(this.current);
                CompositeSet.this.second.remove(this.current);
            }
        };
    }

    @Override
    public int size() {
        int size = this.first.size();
        for (V v : this.second) {
            if (!this.first.contains(v)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean contains(Object year) {
        return this.second.contains(year) || this.first.contains(year);
    }
}
