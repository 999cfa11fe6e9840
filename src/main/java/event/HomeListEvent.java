package event;

/**
 * Posted when the home list's feed pager moves to another page; enabled says whether the list
 * takes part again.
 */
public final class HomeListEvent {
    public boolean enabled;
}
