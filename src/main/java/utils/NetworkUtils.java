package utils;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import app.context.AppContextHolder;
import util.InputUtils;

/**
 * Connection helpers.
 */
public final class NetworkUtils {
    /** Told when the device's network connection changes. */
    public interface OnNetworkChangedListener {
        void onNetworkChanged();
    }

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        return InputUtils.isNetworkAvailable(AppContextHolder.getContext());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** Closes an HTTP connection; other kinds of connection have nothing to close. */
    public static void disconnect(URLConnection connection) {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }
}
