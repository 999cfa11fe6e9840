/*
 * Describes one sort criterion as an integer key plus a direction, with an optional label and
 * extra payload carried alongside.
 */
package app.im;

public class SortDescriptor {

    public int key;

    public String label;

    public Object extra;

    public boolean ascending;

    public SortDescriptor(int key, boolean ascending) {
        this.key = key;
        this.ascending = ascending;
    }

    @Override
    public String toString() {
        return "SortDescriptor{" +
                "key=" + key +
                ", ascending=" + ascending +
                '}';
    }

    /**
     * Equality uses only key and ascending, so descriptors with different label or extra are
     * equal; toString prints the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SortDescriptor)) {
            return false;
        }

        SortDescriptor sd = (SortDescriptor) obj;
        return !(key != sd.key || ascending != sd.ascending);

    }

    @Override
    public int hashCode() {
        // Consistent with equals: key 3 ascending hashes to 31*3+1 = 94, and descending to 93.
        // Both fields are public and mutable, so changing them after using the object as a hash
        // set element or map key strands that entry.
        return 31 * key + (ascending ? 1 : 0);
    }
}
