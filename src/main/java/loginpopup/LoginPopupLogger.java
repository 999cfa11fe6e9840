package loginpopup;

import app.exception.JsonBuilder;

/** Builds the parameters of the login pop-up and account logs. */
public final class LoginPopupLogger {
    private LoginPopupLogger() {
    }

    public static JsonBuilder createLogBuilder() {
        return JsonBuilder.create();
    }
}
