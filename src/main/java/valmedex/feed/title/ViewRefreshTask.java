/*
 * Deferred refresh of the title bar, posted by DetailPageComponent.onBindModel: it lays out the
 * collect button again, redraws the content view, and then leaves only the collect and more
 * buttons visible. It reads the component's view fields directly, so setupViews must have filled
 * them or it throws.
 */
package valmedex.feed.title;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRefreshTask
implements Runnable {
    public final DetailPageComponent component;

    public ViewRefreshTask(DetailPageComponent detailPageComponent) {
        this.component = detailPageComponent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ViewRefreshTask.class, "1")) {
            return;
        }
        DetailPageComponent detailPageComponent = this.component;
        View view = detailPageComponent.collectView;
        View view2 = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            view = null;
        }
        // requestLayout schedules a new measure and layout pass, while invalidate below only
        // redraws the content view.
        view.requestLayout();
        View view3 = detailPageComponent.contentView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            view3 = null;
        }
        view3.invalidate();
        detailPageComponent = this.component;
        Objects.requireNonNull(detailPageComponent);
        // A true result from PatchProxy here keeps the layout requests above but skips every
        // visibility change.
        if (PatchProxy.applyVoid(detailPageComponent, DetailPageComponent.class, "8")) {
            return;
        }
        // Only the collect and more buttons stay visible in the title bar
        View view4 = detailPageComponent.collectView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            view4 = null;
        }
        // The GONE used below makes hidden buttons also give up their space.
        view4.setVisibility(View.VISIBLE);
        view4 = detailPageComponent.moreView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
            view4 = null;
        }
        // Set to VISIBLE explicitly, so a button hidden earlier is shown again each time the task
        // runs.
        view4.setVisibility(View.VISIBLE);
        view4 = detailPageComponent.shareView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareView");
            view4 = null;
        }
        // Share, publish and download are hidden on every run, whatever their states in the view
        // model hold.
        view4.setVisibility(View.GONE);
        view4 = detailPageComponent.publishView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
            view4 = null;
        }
        view4.setVisibility(View.GONE);
        view4 = detailPageComponent.downloadView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadView");
        } else {
            view2 = view4;
        }
        view2.setVisibility(View.GONE);
    }
}
