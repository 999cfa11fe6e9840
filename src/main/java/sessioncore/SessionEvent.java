package sessioncore;

/** An event passed through the session tree (app.session7): the listeners and hosts receive it as is. */
public class SessionEvent {
}
