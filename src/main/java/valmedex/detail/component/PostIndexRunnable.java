/*
 * Sets the root view height of a DownloadDialogComponent to a stored Integer when run;
 * IndexObserver posts it so the change applies after the current callback.
 */
package valmedex.detail.component;

import app.bramevio.ViewExtensionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;

public final class PostIndexRunnable implements Runnable {
    public final Integer index;
    public final DownloadDialogComponent component;

    public PostIndexRunnable(Integer num, DownloadDialogComponent downloadDialogComponent) {
        this.index = num;
        this.component = downloadDialogComponent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, PostIndexRunnable.class, "1")) {
            Number number = this.index;
            // A null index leaves the height unchanged.
            if (number != null) {
                ViewExtensionsKt.setHeight(this.component.getRootView(), number.intValue());
            }
        }
    }
}
