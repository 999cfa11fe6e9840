package webcookie;

/** Posted on the event bus once every web cookie has been removed (cookie.ForceRemoveCookiesTask). */
public class CookieRemoveEvent {
}
