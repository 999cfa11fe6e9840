/*
 * Passes each observed Integer to a PostIndexRunnable posted on the component's root view, so the
 * height change runs later from the view's message queue rather than inside the observer callback.
 */
package valmedex.detail.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;

public final class IndexObserver<T> implements Observer {
    public final DownloadDialogComponent component;

    public IndexObserver(DownloadDialogComponent downloadDialogComponent) {
        this.component = downloadDialogComponent;
    }

    @Override
    public void onChanged(Object value) {
        if (!PatchProxy.applyVoidOneRefs((Integer) value, this, IndexObserver.class, "1")) {
            this.component.getRootView().post(new PostIndexRunnable((Integer) value, this.component));
        }
    }
}
