/*
 * Sets the select container height of a DownloadDialogComponent to each observed non-null Integer,
 * and throws if the container view has not been set.
 */
package valmedex.detail.component;

import android.view.View;

import androidx.lifecycle.Observer;

import app.bramevio.ViewExtensionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SelectContainerObserver<T> implements Observer {
    public final DownloadDialogComponent component;

    public SelectContainerObserver(DownloadDialogComponent downloadDialogComponent) {
        this.component = downloadDialogComponent;
    }

    @Override
    public void onChanged(Object value) {
        // Null values are skipped, so the last height stays in place. Unlike IndexObserver, the
        // height is applied at once rather than posted.
        if (!PatchProxy.applyVoidOneRefs((Integer) value, this, SelectContainerObserver.class, "1") && value != null) {
            View view = this.component.contentSelectView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectContainer");
                view = null;
            }
            ViewExtensionsKt.setHeight(view, (Integer) value);
        }
    }
}
