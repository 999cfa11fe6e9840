package sessioncore;

/** Overview of a session manager's metrics (SessionManager.getMetrics). */
public class SessionMetrics {
}
