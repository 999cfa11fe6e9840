package event;

/**
 * Asks the home tab to fold or unfold its header; the home page collapses it when collapse is set
 * and expanded is not.
 */
public final class HeaderStateEvent {
    public final boolean collapse;
    public final boolean expanded;

    public HeaderStateEvent(boolean collapse, boolean expanded) {
        this.collapse = collapse;
        this.expanded = expanded;
    }
}
