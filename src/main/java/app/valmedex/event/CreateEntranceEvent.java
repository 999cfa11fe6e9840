package app.valmedex.event;

/**
 * Posted on the EventBus when a create entrance in the home bottom menu opens the create page.
 */
public final class CreateEntranceEvent {
}
