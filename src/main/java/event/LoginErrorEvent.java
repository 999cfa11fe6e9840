package event;

/** A third-party sign-in failed on a page that leaves showing it to its subscribers. */
public class LoginErrorEvent {

    public int errorCode;
    public Exception exception;
}
