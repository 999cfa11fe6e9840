/*
 * Stores the current size of the owner's imageVideoContainer in containerWidth and
 * containerHeight, then calls applyContainerRatio with the stored model. The size is read when
 * run() executes, and a view that has not been laid out yet reports 0 for both. When PatchProxy
 * handles the call, nothing is measured.
 */
package valmedex.template2;

import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerMeasureTask implements Runnable {
    public final TemplatePreviewComponent owner;
    public final TemplatePreviewComponent.TemplateModel readyCallback;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ContainerMeasureTask.class, "1")) {
            return;
        }
        TemplatePreviewComponent templatePreviewComponent = this.owner;
        FrameLayout container = templatePreviewComponent.imageVideoContainer;
        FrameLayout frameLayout = null;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageVideoContainer");
            container = null;
        }
        // Both sizes are stored before applyContainerRatio runs, so it can read them from the
        // owner; a missing container throws before either is written.
        templatePreviewComponent.containerWidth = container.getWidth();
        TemplatePreviewComponent templatePreviewComponent2 = this.owner;
        FrameLayout container2 = templatePreviewComponent2.imageVideoContainer;
        if (container2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageVideoContainer");
        } else {
            frameLayout = container2;
        }
        templatePreviewComponent2.containerHeight = frameLayout.getHeight();
        this.owner.applyContainerRatio(this.readyCallback);
    }

    public ContainerMeasureTask(TemplatePreviewComponent templatePreviewComponent, TemplatePreviewComponent.TemplateModel templateModel) {
        this.owner = templatePreviewComponent;
        this.readyCallback = templateModel;
    }
}
