package pager;

/**
 * When the creation of a pager started and ended, in milliseconds (see clock.TimeUtils).
 */
public final class PagerTimestamps {
    public long start;
    public long end;
}
