/*
 * The result of the cover image load decides which of two views is shown. On failure the error
 * container appears and the cover is hidden; when the final image is set, the reverse happens.
 * Both handlers skip a null error container, but a null cover view is treated as an uninitialized
 * property and throws.
 */
package valmedex;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import app.image.info.ImageInfo;
import app.image.listener.NoOpImageListener;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import kotlin.jvm.internal.Intrinsics;

public final class CoverImageLoadListener extends NoOpImageListener {
    public final ValmeDexFeedItemComponent feedItem;

    public CoverImageLoadListener(ValmeDexFeedItemComponent feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    public void onFailure(String str, Throwable th) {
        if (PatchProxy.applyVoidTwoRefs(str, th, this, CoverImageLoadListener.class, "2")) {
            return;
        }
        // On failure the error container is shown and the cover is hidden. A
        // null container is skipped.
        View view = this.feedItem.loadErrorContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ImageView imageView = this.feedItem.workCoverView;
        // throwUninitializedPropertyAccessException throws, so the null assignment after it is
        // never reached and setVisibility is never called on null.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            imageView = null;
        }
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // obj is cast to ImageInfo before the patch hook, so an argument of another type throws
        // ClassCastException here.
        if (PatchProxy.applyVoidThreeRefs(str, (ImageInfo) obj, animatable, this, CoverImageLoadListener.class, "1")) {
            return;
        }
        View view = this.feedItem.loadErrorContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ImageView imageView = this.feedItem.workCoverView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            imageView = null;
        }
        imageView.setVisibility(View.VISIBLE);
    }
}
