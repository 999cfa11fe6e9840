package sessioncore;

/** The data model beneath a session manager; its Listener hears each event it publishes. */
public class SessionModel {
    public interface Listener {
        void onEventPublished(SessionEvent event);
    }
}
