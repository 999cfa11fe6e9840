package session.key;

/**
 * The default {@link SessionKey}.
 */
public final class DefaultSessionKey extends SessionKey {
}
