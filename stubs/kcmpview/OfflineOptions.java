// Stands in for the view delegate of the maker's cross-platform page engine (KCMP), which draws a
// named page into a native container. No registry serves the engine, so the container is kept
// with the page name and parameters and stays empty; the lifecycle calls have nothing to forward.
package kcmpview;

import android.content.Context;
import android.widget.FrameLayout;

public final class OfflineOptions {
    public static final Companion Companion = new Companion();

    public final Context context;
    public FrameLayout container;
    public String pageName;
    public Object params;

    public OfflineOptions(Context context) {
        this.context = context;
    }

    /** Shows the page named pageName in container. */
    public void render(FrameLayout container, String pageName, Object params) {
        this.container = container;
        this.pageName = pageName;
        this.params = params;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        container = null;
    }

    public static final class Companion {
        Companion() {
        }
    }
}
