package user.session;

/**
 * Posted when the signed-in user's data must be reloaded.
 */
public class ReloadEvent {
}
