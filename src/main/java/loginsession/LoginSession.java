package loginsession;

import app.callback5.ActivityResultListener;

/**
 * One login, phone-binding or login-dialog run that LoginHost creates. The setters configure it
 * and return the same session; start, launch and show open it.
 */
public interface LoginSession {
    /** The entry source reported with this login. */
    LoginSession setSource(int source);

    /** The page or dialog style to open. */
    LoginSession setStyle(int style);

    /** Receives the login result as an activity result. */
    LoginSession setResultListener(ActivityResultListener listener);

    void start();

    void launch();

    void show();
}
