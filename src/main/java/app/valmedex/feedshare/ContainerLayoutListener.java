/*
 * Global-layout callback that waits for the dialog's display container to reach a positive height.
 * It then detaches itself, stores the container's width and height as the download component's
 * size, and sets the component's LiveData to 1. SelectionObserver registers a new instance each
 * time its selection flag turns true.
 */
package app.valmedex.feedshare;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DetailFeedShareDialog component;

    public ContainerLayoutListener(DetailFeedShareDialog detailFeedShareDialog) {
        this.component = detailFeedShareDialog;
    }

    @Override
    public void onGlobalLayout() {
        if (!PatchProxy.applyVoid(this, ContainerLayoutListener.class, "1")) {
            View view = this.component.displayContainer;
            // A null container throws an UninitializedPropertyAccessException naming
            // mDisplayContainer, so the null assignment after it is never reached.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                view = null;
            }
            // Layout passes that leave the container at height 0 are ignored, and the listener
            // stays registered for the next pass.
            int height = view.getHeight();
            if (height > 0) {
                View view2 = this.component.displayContainer;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                    view2 = null;
                }
                // Removing the listener before updating makes the size update run at most once per
                // registration.
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DownloadTemplateComponent.TemplateComponentModel templateComponentModel = ((TemplateDownloadViewModel) this.component.getViewModel()).getDownloadComponent();
                int[] iArr = new int[2];
                View view3 = this.component.displayContainer;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
                    view3 = null;
                }
                iArr[0] = view3.getWidth();
                iArr[1] = height;
                templateComponentModel.setSize(iArr);
                ((TemplateDownloadViewModel) this.component.getViewModel()).getDownloadComponent().getLiveData().setValue(Integer.valueOf(1));
            }
        }
    }
}
