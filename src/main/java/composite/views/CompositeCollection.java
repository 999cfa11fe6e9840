package composite.views;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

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
        // The combined list is built on the first iteration and never rebuilt. After that, changes
        // to first or second are missed by the iterator, while size and contains still read them
        // live.
        if (this.combined == null) {
            int size = this.first.size() + this.second.size();
            // For example, a size of 6 gives a capacity of 6 * 4 / 3 + 1 = 9.
            this.combined = new ArrayList<V>(((size * 4) / 3) + 1);
            this.combined.addAll(this.first);
            this.combined.addAll(this.second);
        }
        return this.combined.iterator();
    }

    @Override
    public int size() {
        // An element held in both collections is counted twice.
        return this.first.size() + this.second.size();
    }

    @Override
    public boolean contains(Object year) {
        return this.second.contains(year) || this.first.contains(year);
    }
}
