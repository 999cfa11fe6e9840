package event;

/**
 * A card's event on the app's bus, for the card manager: the card's id and what happened to it.
 */
public class KcardEvent {
    public final String cardId;
    public final String action;

    public KcardEvent(String cardId, String action) {
        this.cardId = cardId;
        this.action = action;
    }
}
