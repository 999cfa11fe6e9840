/*
 * Runnable that reads the card view's measured width and height and passes them, with the video
 * resource's width and height, to NavigationBarHelper.applyWatermarkLayout for the owner's
 * thumbnail view.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;

import app.insets.NavigationBarHelper;
import valmedex.model.VideoResource;

public final class MeasureSizeTask implements Runnable {
    public final DetailPageFeedItemComponent owner;
    public final VideoResource target;

    public MeasureSizeTask(DetailPageFeedItemComponent detailPageFeedItemComponent, VideoResource videoResource) {
        this.owner = detailPageFeedItemComponent;
        this.target = videoResource;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, MeasureSizeTask.class, "1")) {
            return;
        }
        // It must run after layout, as measured sizes are 0 before the card is measured.
        int measuredWidth = this.owner.getCardView().getMeasuredWidth();
        int measuredHeight = this.owner.getCardView().getMeasuredHeight();
        NavigationBarHelper.INSTANCE.applyWatermarkLayout(this.owner.getThumbnailView(), measuredWidth, measuredHeight, this.target.getWidth(), this.target.getHeight());
    }
}
