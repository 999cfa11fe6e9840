/*
 * Keeps a static list of network-change listeners, fed by one default-network callback that is
 * registered lazily on the first addNetworkListener call that finds a ConnectivityManager. Both
 * onAvailable and onLost notify every listener. The class also checks connectivity through
 * InputUtils and closes streams and HTTP connections.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /**
     * Copy-on-write, so notifyListeners can iterate while listeners are added or removed on other
     * threads.
     */
    private static final CopyOnWriteArrayList<OnNetworkChangedListener> sListeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by the class lock of addNetworkListener; it stays false while no ConnectivityManager
     * was found, so a later add tries again.
     */
    private static boolean sCallbackRegistered;

    private NetworkUtils() {
    }

    /** The listener is told each time the default network comes or goes. */
    public static synchronized void addNetworkListener(OnNetworkChangedListener listener) {
        if (listener == null) {
            return;
        }
        // addIfAbsent keeps a listener from being stored twice, so it is told only once per
        // change.
        sListeners.addIfAbsent(listener);
        if (!sCallbackRegistered) {
            ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        notifyListeners();
                    }

                    @Override
                    public void onLost(Network network) {
                        notifyListeners();
                    }
                });
                // Set only after registration, so the callback is registered at most once; it is
                // never unregistered, even when the list empties.
                sCallbackRegistered = true;
            }
        }
    }

    public static void removeNetworkListener(OnNetworkChangedListener listener) {
        sListeners.remove(listener);
    }

    private static void notifyListeners() {
        // Listeners run on the thread that delivers the callback; the code does not switch
        // threads.
        for (OnNetworkChangedListener listener : sListeners) {
            listener.onNetworkChanged();
        }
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
