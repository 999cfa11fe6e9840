package thumbnail;

import com.kwai.video_clip.widget.DragHandler;
import com.kwai.video_clip.widget.ThumbnailDrawerView;

/**
 * Posted by the drag handler once a video is bound: the strip's clip range takes the handles'
 * positions, so the framed part of the strip is the one between the handles.
 */
public final class ThumbnailUpdateTask implements Runnable {
    public final DragHandler dragHandler;
    public final ThumbnailDrawerView thumbnailView;

    public ThumbnailUpdateTask(DragHandler dragHandler, ThumbnailDrawerView thumbnailView) {
        this.dragHandler = dragHandler;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public void run() {
        thumbnailView.setLeftBound((int) dragHandler.leftPosition);
        thumbnailView.setRightBound((int) dragHandler.rightPosition);
    }
}
