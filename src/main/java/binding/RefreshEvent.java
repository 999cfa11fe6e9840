package binding;

/**
 * Posted on RxBus when the king-kong pager settles on a page, so the entrances bind their tags and
 * tips again.
 */
public final class RefreshEvent {
}
