package app.log;

public interface Logger {

    /** Writes one line of the app's log. */
    static void log(String message) {
        android.util.Log.i("Logger", String.valueOf(message));
    }
}
