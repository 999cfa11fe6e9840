package event;

/**
 * Posted on the EventBus after an entrance of the create panel has been opened.
 */
public final class CreateDialogEvent {
}
