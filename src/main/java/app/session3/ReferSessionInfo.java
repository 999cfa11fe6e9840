package app.session3;

/**
 * The session of the page that opened this one (refer_session_info of the load stats).
 */
public final class ReferSessionInfo {
}
