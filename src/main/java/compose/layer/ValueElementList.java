/*
 * An ordered, append-only list of name–value elements, exposed as a Kotlin Sequence whose iterator
 * walks the backing ArrayList in insertion order.
 */
package compose.layer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueElementList implements Sequence<ValueElement> {
    public static final int STABLE_BITS = 8;
    @NotNull
    public final List<ValueElement> elements = new ArrayList<>();

    @Override
    @NotNull
    public Iterator<ValueElement> iterator() {
        // Returns the list's own iterator, so a sequence can be iterated repeatedly and reflects
        // elements added later.
        return elements.iterator();
    }

    /**
     * Duplicate names are kept as separate entries, and nothing is ever replaced or removed.
     */
    public final void addValue(@NotNull String name, @Nullable Object value) {
        elements.add(new ValueElement(name, value));
    }

    /** Adds a property, as addValue does. */
    public final void set(@NotNull String name, @Nullable Object value) {
        addValue(name, value);
    }
}
