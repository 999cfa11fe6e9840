package compose.state.snapshots;

/** The state list's checks its sub list and sub list iterator call. */
final class AlbumMediaFilter {
    private AlbumMediaFilter() {
    }

    /** Index must lie in [0, size). */
    static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    static Void unsupported() {
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }
}
