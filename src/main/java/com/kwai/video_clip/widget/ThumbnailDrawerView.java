package com.kwai.video_clip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import album.report.ScreenUtils;
import app.ui.scale.ThumbnailScale;

import com.velbeno.gifshow.models.AlbumMedia;

/**
 * The video's timeline strip inside the clip page's scroller: as wide as the video at
 * pixelsPerSecond, with the clip range (clipRect) framed and the rest dimmed. Scrolling the strip
 * moves the range over the video.
 */
public class ThumbnailDrawerView extends View {

    /** Width and height of one frame thumbnail on the strip, in px. */
    public static final int THUMBNAIL_SIZE = ScreenUtils.dpToPx(48f);
    /** Distance between two frames on the strip, in px: one thumbnail. */
    public static final int FRAME_INTERVAL = THUMBNAIL_SIZE;
    /** Width of the clip frame's edges, in px. */
    public static final int edgeWidth = ScreenUtils.dpToPx(2f);

    public AlbumMedia videoData;
    public double pixelsPerSecond = ThumbnailScale.thumbnailScaleSmall;
    /** The strip's scroll position in px; the clip range starts there. */
    public int scrollOffset;
    /** While set, scrolling leaves the offset and the clip start as they are. */
    public boolean scrollLocked;
    public final Rect clipRect = new Rect();

    private final Paint maskPaint = new Paint();
    private final Paint edgePaint = new Paint();

    public ThumbnailDrawerView(Context context) {
        this(context, null);
    }

    public ThumbnailDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        edgePaint.setColor(0xFFFFFFFF);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(edgeWidth);
    }

    /** The scroll position that shows the media's clip start, e.g. 2000 ms at 50 px/s gives 100. */
    public int getInitScrollX() {
        return videoData == null ? 0 : (int) (videoData.mClipStart * pixelsPerSecond / 1000L);
    }

    /** Puts the clip range at the scroll offset, as long as the media's clip. */
    public void updateClipRect() {
        long clipDuration = videoData == null ? 0 : videoData.mClipDuration;
        clipRect.set(scrollOffset, 0, scrollOffset + (int) (clipDuration * pixelsPerSecond / 1000L), getHeight());
    }

    public void setLeftBound(int left) {
        clipRect.set(left, 0, Math.max(left, clipRect.right), getHeight());
        invalidate();
    }

    public void setRightBound(int right) {
        clipRect.set(Math.min(clipRect.left, right), 0, right, getHeight());
        invalidate();
    }

    /** Redraws the strip for the current scroll position. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoData != null) {
            setMeasuredDimension((int) (videoData.duration * pixelsPerSecond / 1000L), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(0, 0, clipRect.left, height, maskPaint);
        canvas.drawRect(clipRect.right, 0, getWidth(), height, maskPaint);
        canvas.drawRect(clipRect.left, 0, clipRect.right, height, edgePaint);
    }
}
