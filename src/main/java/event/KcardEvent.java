package event;

/**
 * A card's event on the app's bus, for the card manager.
 */
public class KcardEvent {
}
