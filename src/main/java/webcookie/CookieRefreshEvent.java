package webcookie;

/** Posted on the event bus when the account's token is refreshed and the web view's cookies must be written again. */
public class CookieRefreshEvent {
}
