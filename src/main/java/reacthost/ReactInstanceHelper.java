package reacthost;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the React host of an application context. The host kept under no context is the default
 * one, which callers take when their own context has none.
 */
public final class ReactInstanceHelper {

    /** A running React host and the instance manager its pages share. */
    public interface Host {
        @Nullable
        ReactInstanceManager getInstanceManager();
    }

    private static final Map<Context, Host> HOSTS = new HashMap<>();

    private ReactInstanceHelper() {
    }

    @Nullable
    public static synchronized Host getHost(@Nullable Context context) {
        return HOSTS.get(context);
    }

    /** Kept by whoever starts a React instance for the context (null: the default host). */
    public static synchronized void setHost(@Nullable Context context, @Nullable Host host) {
        if (host == null) {
            HOSTS.remove(context);
        } else {
            HOSTS.put(context, host);
        }
    }
}
