/*
 * Gives callers the host Application and the album configuration through two getters.
 */
package album2;

import android.app.Application;

public interface AppEnvironment {
    Application getContext();

    AlbumConfig getConfiguration();
}
