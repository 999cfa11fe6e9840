package event;

/**
 * Posted when the work cards of a list must be bound again; each card marks itself for a rebind.
 * Carries no fields.
 */
public final class ListItemRefreshEvent {
}
