/*
 * Resizes the display container of a DownloadDialogComponent from an observed two-element int
 * array that holds the width and then the height.
 */
package valmedex.detail.component;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayContainerSizeObserver<T> implements Observer {
    public final DownloadDialogComponent component;

    public DisplayContainerSizeObserver(DownloadDialogComponent downloadDialogComponent) {
        this.component = downloadDialogComponent;
    }

    @Override
    public void onChanged(Object value) {
        // Null values and arrays whose length is not 2 are ignored. For example, {720, 1280} sets
        // width 720 and height 1280, while {720} changes nothing.
        if (!PatchProxy.applyVoidOneRefs((int[]) value, this, DisplayContainerSizeObserver.class, "1") && value != null && ((int[]) value).length == 2) {
            View view = this.component.displayContentView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                view = null;
            }
            View view2 = this.component.displayContentView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                view2 = null;
            }
            // The existing layout params are edited in place and then set back on the view, so
            // that the view requests a layout with the new size.
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            layoutParams.width = ((int[]) value)[0];
            layoutParams.height = ((int[]) value)[1];
            view.setLayoutParams(layoutParams);
        }
    }
}
