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
        if (this.combined == null) {
            int size = this.first.size() + this.second.size();
            // The capacity keeps the load below 0.75, so filling the set causes no rehash. For
            // example, 6 gives 9.
            this.combined = new HashSet<V>(((size * 4) / 3) + 1);
            this.combined.addAll(this.first);
            // Duplicates collapse here, so iteration can yield fewer elements than size() reports.
            this.combined.addAll(this.second);
        }
        return this.combined.iterator();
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
