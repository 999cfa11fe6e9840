package stats;

/** A session's configuration/statistics (Session.getConfig); SessionDetails are the flags passed to SessionCallback. */
public class SessionStats {
    public static class SessionDetails {
    }
}
