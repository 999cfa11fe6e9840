package emptystate;

/**
 * Marks EmptyStateStyle's holder-only constructor, so it has a signature of its own; it is only
 * ever passed as null.
 */
public final class EmptyStateStyleMarker {
    private EmptyStateStyleMarker() {
    }
}
