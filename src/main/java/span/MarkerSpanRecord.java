package span;

/**
 * A span that carries no data: its presence over a range is the whole mark, so it is serialized by
 * type alone.
 */
public final class MarkerSpanRecord {
}
