package event;

/**
 * Posted on the bus when the user signs in or out; logined tells which.
 */
public final class LoginStatusChangedEvent {
    public boolean logined;

    public LoginStatusChangedEvent(boolean logined) {
        this.logined = logined;
    }

    public final boolean isLogined() {
        return this.logined;
    }
}
