package event;

/**
 * Posted when the explore page closes; listeners refresh what the page may have changed (such as
 * like states). Carries no fields.
 */
public final class ExploreCloseEvent {
}
