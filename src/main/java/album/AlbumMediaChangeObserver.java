/*
 * Receives content-change notifications, logs each one with its self-change flag and URI, then
 * hands it to the wrapped MediaChangeCallback unchanged. Notifications arrive through the Handler
 * given to ContentObserver. The one-argument constructor passes mask 2, so on that path callbacks
 * always run on the main thread. The registered flag is only stored and read here, and callers
 * keep it in step with their own register and unregister calls.
 */
package album;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.KLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.album.observer.MediaChangeCallback;

public final class AlbumMediaChangeObserver extends ContentObserver {
    
    /**
     * Public and mutable, and also reachable through the accessors below; the observer itself
     * never changes it, so it reflects only what callers last set.
     */
    public boolean registered;

    @NotNull
    public final MediaChangeCallback listener;

    @Override
    public void onChange(boolean selfChange, @Nullable Uri uri) {
        super.onChange(selfChange, uri);
        KLogger.f("AlbumMediaChangeObserverV2", "onChange: selfChange=" + selfChange + ", uri=" + uri);

        listener.onChange(selfChange, uri);
    }

    // Bit 2 of the mask means no handler was given; a main-thread handler is used then
    public AlbumMediaChangeObserver(MediaChangeCallback listener, Handler handler, int mask, DefaultConstructorMarker marker) {
        super((mask & 2) != 0 ? new Handler(Looper.getMainLooper()) : handler);

        this.listener = listener;
    }

    public AlbumMediaChangeObserver(MediaChangeCallback listener) {
        this(listener, null, 2, null);
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
}
