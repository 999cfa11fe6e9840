package valmedex;

/**
 * Posted on RxBus when a submit in the invitation dialog has changed what the current user is
 * owed, so screens that show it can load it again.
 */
public final class RefreshEvent {
}
