package kdsapp;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;

/**
 * An Application that runs React Native pages itself: it hands out the host of its React instance.
 */
public interface KdsApplication {

    @Nullable
    ReactHost getReactHost();

    /** The application's React host; it makes the instance manager on first use. */
    interface ReactHost {
        @Nullable
        ReactInstanceManager obtainReactInstanceManager();
    }
}
