/*
 * Overlay view for a camera preview that draws a box with a dimmed surround and handles it
 * according to maskStatus. In SCAN_QR_CODE it draws the mask, a frame bitmap, a scan line that
 * advances on each draw, and corner bitmaps; in SELECT_COMMODITY it draws only the mask and
 * corners. In MANUAL_SLIDE it also takes touches, either dragging or resizing the box through
 * DragMode or centering it on a tapped image box. boxRect is the shared state: resetBoxRect,
 * setBoxCenter, the 20 ms Rx animation and touch handling all edit it in place, onDraw reads it,
 * and scaleRect maps it to another height.
 */
package com.velbeno.plugin.qrcode.api.weight;

import util.CollectionUtils;
import util.DimensionUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.exception.AppContext;

import image.ImageBox;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Log2;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class QRCodeScanBoxView extends View {
    private static final String TAG = "QRCodeScanBoxView";
    public Bitmap bottomLeftBitmap;
    public Rect bottomLeftRect;
    public Rect bottomLeftSrc;
    public Bitmap bottomRightBitmap;
    public Rect bottomRightRect;
    public Rect bottomRightSrc;
    public OnBoxAnimationListener boxAnimationListener;
    /**
     * Side length of the default box from resetBoxRect, 240 dp. rectHeight is set to the same
     * value, so that box starts square.
     */
    public int boxSize;
    /**
     * How far each corner bitmap reaches outside the box edge (6 dp); cornerSize is how far it
     * reaches inside (16 dp).
     */
    public int cornerOffset;
    public int cornerSize;
    /**
     * Inward distance from each side of boxRect that DragMode.getDragMode uses to tell corners and
     * edges from the inner area.
     */
    public int cornerTouchRange;
    public Disposable disposable;
    /**
     * Half the side of the square that setBoxCenter places around a center. DragMode.moveBoxRect
     * also uses it as the minimum width and height while edges are dragged.
     */
    public int halfBoxSize;
    /**
     * Pointer position of the last applied move; each drag step is measured from here, not from
     * the down point.
     */
    public int lastTouchX;
    public int lastTouchY;
    public int maskColor;
    public Paint paint;
    public int scanDuration;
    public int scanFrames;
    /**
     * Pixels the scan line advances per onDraw call, 2 dp.
     */
    public int scanLineSpeed;
    /**
     * Bottom of the scan line trail in view coordinates. It runs from boxRect.top + 0.5 down past
     * boxRect.bottom and then wraps back.
     */
    public float scanLineY;
    public int screenHeight;
    public ImageBox selectedBox;
    /**
     * Per-tick growth of each side during the SELECT_COMMODITY animation. setBoxCenter recomputes
     * both as a thirtieth of the selected image box's size.
     */
    public int stepX = 4;
    public int stepY = 4;
    /**
     * Margin around boxRect in which a down event can start a drag, and around each image box in
     * which a tap selects it.
     */
    public int touchRange;
    public int touchSlop;
    /**
     * Position of the down event; the touch slop tests on move and up compare against this point.
     */
    public float touchX;
    public float touchY;
    public Bitmap topLeftBitmap;
    public Rect topLeftRect;
    public Rect topLeftSrc;
    public Bitmap topRightBitmap;
    public Rect topRightRect;
    public Rect topRightSrc;
    public Rect tempRect;
    /**
     * Height of the box built by resetBoxRect; topOffset gives its top edge.
     */
    public int rectHeight;
    public int topOffset;
    public Rect boxRect = null;
    /**
     * Set once a move has dragged the box during the current gesture, so the up event skips the
     * tap test.
     */
    public boolean moved = false;
    public Bitmap scanLineBitmap = null;
    public Bitmap frameBitmap = null;
    public PreviewMaskStatus maskStatus = PreviewMaskStatus.SCAN_QR_CODE;
    public DragMode dragMode = DragMode.NONE;
    public List<ImageBox> imageBoxes = new ArrayList<>();

    public interface OnBoxAnimationListener {
        void onBoxAnimationEnd();
    }

    /**
     * Disposes a live subscription and clears the field; one that is already disposed is left as
     * it is, field included.
     */
    public void disposeSubscription() {
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    public OnBoxAnimationListener getOnBoxAnimationListener() {
        return this.boxAnimationListener;
    }

    public int getRectHeight() {
        return this.rectHeight;
    }

    public int getTopOffset() {
        return this.topOffset;
    }

    /**
     * Centers a box boxSize wide horizontally and places it from topOffset down by rectHeight,
     * then puts the scan line at its top. For a view 1080 wide and a box of 720, left is 180 and
     * right 900. Before layout getWidth() is 0, so the box built by the constructor lies partly
     * off the left side until onSizeChanged calls this again.
     */
    public final void resetBoxRect() {
        int width = (getWidth() - this.boxSize) / 2;
        this.boxRect = new Rect(width, this.topOffset, this.boxSize + width, this.rectHeight + this.topOffset);
        this.scanLineY = this.boxRect.top + 0.5f;
    }

    /**
     * Starts an interval ticking every 20 ms, delivered on the main thread. onSubscribe stores the
     * Disposable so disposeSubscription can stop it, and an error or completion disposes it as
     * well.
     */
    public void startScanAnimation() {
        Observable.interval(20L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onError(Throwable throwable) {
                QRCodeScanBoxView.this.disposeSubscription();
            }

            @Override
            public void onNext(Object tick) {
                // Outside SELECT_COMMODITY a tick only invalidates, and the subscription keeps
                // running until it is disposed.
                if (QRCodeScanBoxView.this.maskStatus == PreviewMaskStatus.SELECT_COMMODITY) {
                    // Grow the box step by step until it covers the selected image box
                    QRCodeScanBoxView.this.boxRect.left -= QRCodeScanBoxView.this.stepX;
                    QRCodeScanBoxView.this.boxRect.top -= QRCodeScanBoxView.this.stepY;
                    QRCodeScanBoxView.this.boxRect.right += QRCodeScanBoxView.this.stepX;
                    QRCodeScanBoxView.this.boxRect.bottom += QRCodeScanBoxView.this.stepY;
                    ImageBox imageBox = QRCodeScanBoxView.this.selectedBox;
                    boolean valid = true;
                    // Growth continues only while a box is selected, boxRect.left is still right
                    // of that box's left and boxRect.bottom is still above its bottom. Once either
                    // limit is reached, or when nothing is selected, the animation stops after
                    // this tick and the listener, if set, is told.
                    if (imageBox != null && QRCodeScanBoxView.this.boxRect.left > imageBox.mLeftPosition && QRCodeScanBoxView.this.boxRect.bottom < imageBox.mBottomPosition) {
                        valid = false;
                    }
                    if (valid) {
                        QRCodeScanBoxView.this.disposeSubscription();
                        if (QRCodeScanBoxView.this.boxAnimationListener != null) {
                            QRCodeScanBoxView.this.boxAnimationListener.onBoxAnimationEnd();
                        }
                    }
                }
                // Every tick redraws, so the interval also paces the scan line, which moves inside
                // onDraw.
                QRCodeScanBoxView.this.invalidate();
            }

            @Override
            public void onSubscribe(Disposable newDisposable) {
                QRCodeScanBoxView.this.disposable = newDisposable;
            }

            @Override
            public void onComplete() {
                QRCodeScanBoxView.this.disposeSubscription();
            }
        });
    }

    public QRCodeScanBoxView(Context context) {
        this(context, null);
    }

    public void setMaskStatus(PreviewMaskStatus maskStatus) {
        this.maskStatus = maskStatus;
        invalidate();
    }

    public void setOnBoxAnimationListener(OnBoxAnimationListener boxAnimationListener) {
        this.boxAnimationListener = boxAnimationListener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Returns a copy of boxRect scaled by height over the measured view height, using that one
     * factor for both axes; boxRect itself is unchanged. Example: measured 2000 and height 1000
     * give 0.5, so a left of 181 becomes 90 after truncation.
     */
    public Rect scaleRect(int height) {
        Rect rect = new Rect(this.boxRect);
        float scale = (height * 1.0f) / getMeasuredHeight();
        rect.left = (int) (rect.left * scale);
        rect.right = (int) (rect.right * scale);
        rect.top = (int) (rect.top * scale);
        rect.bottom = (int) (rect.bottom * scale);
        return rect;
    }

    /**
     * An empty list leaves the current list and selection alone. Otherwise the list is copied into
     * imageBoxes and the first box flagged mIsMainBox is selected and centered on. With no such
     * box the selection is unchanged.
     */
    public void setImageBoxes(List<ImageBox> imageBoxes) {
        if (CollectionUtils.isEmpty(imageBoxes)) {
            return;
        }
        this.imageBoxes.clear();
        this.imageBoxes.addAll(imageBoxes);
        for (ImageBox imageBox : this.imageBoxes) {
            if (imageBox.mIsMainBox) {
                setSelectImagePosition(imageBox);
                return;
            }
        }
    }

    /**
     * A null box is ignored and keeps the previous selection.
     */
    public void setSelectImagePosition(ImageBox imageBox) {
        if (imageBox == null) {
            return;
        }
        this.selectedBox = imageBox;
        setBoxCenter(this.selectedBox.getCenterX(), this.selectedBox.getCenterY());
    }

    /**
     * Makes boxRect a square of side 2 * halfBoxSize around the given center by editing the
     * existing Rect, so boxRect must already exist, as the constructor ensures. Any running
     * animation is stopped first so that only one interval runs. With a selected box the steps are
     * recomputed and a new animation starts.
     */
    public final void setBoxCenter(float centerX, float centerY) {
        Rect rect = this.boxRect;
        int half = this.halfBoxSize;
        rect.left = (int) (centerX - half);
        rect.top = (int) (centerY - half);
        rect.right = (int) (centerX + half);
        rect.bottom = (int) (centerY + half);
        disposeSubscription();
        ImageBox imageBox = this.selectedBox;
        if (imageBox == null) {
            return;
        }
        // Integer division: an image box 300 wide gives stepX 10, so boxRect grows 20 px wider per
        // tick. A box under 30 px gives 0 and no growth on that axis.
        this.stepX = (imageBox.mRightPosition - imageBox.mLeftPosition) / 30;
        this.stepY = (imageBox.mBottomPosition - imageBox.mTopPosition) / 30;
        startScanAnimation();
    }

    /**
     * Dims everything outside boxRect with four bands: above, left, right and below. The right and
     * bottom bands start one pixel past the box's right and bottom, leaving those edge pixels
     * clear. maskColor is 0 after construction, so nothing is drawn until a caller sets a colour.
     */
    public final void drawMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (this.maskColor != 0) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.maskColor);
            float right = width;
            canvas.drawRect(0.0f, 0.0f, right, this.boxRect.top, this.paint);
            canvas.drawRect(0.0f, this.boxRect.top, this.boxRect.left, this.boxRect.bottom + 1, this.paint);
            canvas.drawRect(this.boxRect.right + 1, this.boxRect.top, right, this.boxRect.bottom + 1, this.paint);
            canvas.drawRect(0.0f, this.boxRect.bottom + 1, right, height, this.paint);
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a box exists.
        if (this.boxRect == null) {
            return;
        }
        PreviewMaskStatus previewMaskStatus = this.maskStatus;
        if (previewMaskStatus == PreviewMaskStatus.SCAN_QR_CODE) {
            drawMask(canvas);
            Bitmap bitmap = this.frameBitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, (Rect) null, this.boxRect, (Paint) null);
            }
            if (this.scanLineBitmap != null) {
                // The trail spans the view width less 16 dp on each side, not the box width, and
                // reaches from the box top down to scanLineY. The source is the bottom part of the
                // bitmap with the same height: with a 300 px bitmap, top 100 and scanLineY 250.5,
                // rows 150 to 300 fill 100.5 to 250.5.
                RectF rectF = new RectF(AppContext.dpToPx(16.0f), this.boxRect.top + 0.5f, getWidth() - AppContext.dpToPx(16.0f), this.scanLineY);
                Rect rect = new Rect(0, (int) (this.scanLineBitmap.getHeight() - rectF.height()), this.scanLineBitmap.getWidth(), this.scanLineBitmap.getHeight());
                // When the trail is taller than the bitmap, the whole bitmap is used and the
                // destination top moves down, so only one bitmap height above the line is drawn:
                // scanLineY 500.5 gives a destination starting at 200.5.
                if (rect.top < 0) {
                    rect.top = 0;
                    rectF.top = rectF.bottom - rect.height();
                }
                canvas.drawBitmap(this.scanLineBitmap, rect, rectF, (Paint) null);
            }
            // The line moves on every draw, so its speed follows how often the view is
            // invalidated.
            float lineY = this.scanLineY + this.scanLineSpeed;
            this.scanLineY = lineY;
            Rect rect2 = this.boxRect;
            // Restart the scan line from the top once it passes the bottom
            if (lineY > rect2.bottom) {
                this.scanLineY = rect2.top + 0.5f;
            }
            drawCorners(canvas);
            return;
        }
        // SELECT_COMMODITY shows the mask and corners only; any other status draws nothing here.
        if (previewMaskStatus == PreviewMaskStatus.SELECT_COMMODITY) {
            drawMask(canvas);
            drawCorners(canvas);
        }
    }

    /**
     * Draws one bitmap at each corner of boxRect, stretched to a square that reaches cornerOffset
     * outside and cornerSize inside the box. The destination Rects are created on first use and
     * then updated in place, and each source Rect caches its bitmap's full bounds once. Example:
     * box left 180 and top 300 with offset 18 and size 48 give a top-left target of (162, 282,
     * 228, 348).
     */
    public final void drawCorners(Canvas canvas) {
        Paint paint = this.paint;
        Rect rect = this.boxRect;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Rect rect2 = this.topLeftRect;
        if (rect2 == null) {
            int left = rect.left;
            int offset = this.cornerOffset;
            this.topLeftRect = new Rect(left - offset, rect.top - offset, rect.left + this.cornerSize, rect.top + this.cornerSize);
        } else {
            rect2.left = rect.left - this.cornerOffset;
            this.topLeftRect.top = rect.top - this.cornerOffset;
            this.topLeftRect.right = rect.left + this.cornerSize;
            this.topLeftRect.bottom = rect.top + this.cornerSize;
        }
        if (this.topLeftSrc == null) {
            this.topLeftSrc = new Rect(0, 0, this.topLeftBitmap.getWidth(), this.topLeftBitmap.getHeight());
        }
        canvas.drawBitmap(this.topLeftBitmap, this.topLeftSrc, this.topLeftRect, (Paint) null);
        Rect rect3 = this.topRightRect;
        if (rect3 == null) {
            int right = rect.right;
            int size = this.cornerSize;
            this.topRightRect = new Rect(right - size, rect.top - this.cornerOffset, rect.right + this.cornerOffset, rect.top + size);
        } else {
            rect3.left = rect.right - this.cornerSize;
            this.topRightRect.top = rect.top - this.cornerOffset;
            this.topRightRect.right = rect.right + this.cornerOffset;
            this.topRightRect.bottom = rect.top + this.cornerSize;
        }
        if (this.topRightSrc == null) {
            this.topRightSrc = new Rect(0, 0, this.topRightBitmap.getWidth(), this.topRightBitmap.getHeight());
        }
        canvas.drawBitmap(this.topRightBitmap, this.topRightSrc, this.topRightRect, (Paint) null);
        Rect rect4 = this.bottomLeftRect;
        if (rect4 == null) {
            int left = rect.left;
            int offset = this.cornerOffset;
            int bottom = rect.bottom;
            int size = this.cornerSize;
            this.bottomLeftRect = new Rect(left - offset, bottom - size, rect.left + size, bottom + offset);
        } else {
            rect4.left = rect.left - this.cornerOffset;
            this.bottomLeftRect.top = rect.bottom - this.cornerSize;
            this.bottomLeftRect.right = rect.left + this.cornerSize;
            this.bottomLeftRect.bottom = rect.bottom + this.cornerOffset;
        }
        if (this.bottomLeftSrc == null) {
            this.bottomLeftSrc = new Rect(0, 0, this.bottomLeftBitmap.getWidth(), this.bottomLeftBitmap.getHeight());
        }
        canvas.drawBitmap(this.bottomLeftBitmap, this.bottomLeftSrc, this.bottomLeftRect, (Paint) null);
        Rect rect5 = this.bottomRightRect;
        if (rect5 == null) {
            int right = rect.right;
            int size = this.cornerSize;
            int bottom = rect.bottom;
            int offset = this.cornerOffset;
            this.bottomRightRect = new Rect(right - size, bottom - size, right + offset, bottom + offset);
        } else {
            rect5.left = rect.right - this.cornerSize;
            this.bottomRightRect.top = rect.bottom - this.cornerSize;
            this.bottomRightRect.right = rect.right + this.cornerOffset;
            this.bottomRightRect.bottom = rect.bottom + this.cornerOffset;
        }
        if (this.bottomRightSrc == null) {
            this.bottomRightSrc = new Rect(0, 0, this.bottomRightBitmap.getWidth(), this.bottomRightBitmap.getHeight());
        }
        canvas.drawBitmap(this.bottomRightBitmap, this.bottomRightSrc, this.bottomRightRect, (Paint) null);
    }

    /**
     * Only MANUAL_SLIDE handles touches here, and it then consumes every event by returning true;
     * other statuses fall back to the View default. A gesture starts a drag only if it goes down
     * on boxRect or within touchRange of it.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        PreviewMaskStatus previewMaskStatus = this.maskStatus;
        if (previewMaskStatus == PreviewMaskStatus.SCAN_QR_CODE) {
            return super.onTouchEvent(event);
        }
        if (previewMaskStatus != PreviewMaskStatus.MANUAL_SLIDE) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        this.dragMode = DragMode.NONE;
                    }
                } else {
                    float deltaY = event.getY() - this.touchY;
                    float deltaX = event.getX() - this.touchX;
                    // The slop is measured from the down point, but the applied move runs from the
                    // last position, so the first move past the slop applies the whole distance at
                    // once. With slop 24 and a down at (200,200), a move to (210,210) is ignored
                    // (about 14), while one to (220,215) shifts the box by (20,15).
                    if (Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) > this.touchSlop && this.dragMode != DragMode.NONE) {
                        // halfBoxSize is the minimum side here, and boxRect is replaced by the
                        // same, edited object.
                        this.boxRect = DragMode.moveBoxRect(this.lastTouchX, this.lastTouchY, event.getX(), event.getY(), this.boxRect, this.dragMode, this.halfBoxSize);
                        this.lastTouchX = (int) event.getX();
                        this.lastTouchY = (int) event.getY();
                        invalidate();
                        this.moved = true;
                    }
                }
            } else {
                if (this.moved) {
                    Log2.log(TAG, "\u5708\u9009");
                } else {
                    float deltaY = event.getY() - this.touchY;
                    float deltaX = event.getX() - this.touchX;
                    // A release within the touch slop counts as a tap on an image box
                    if (Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) <= this.touchSlop) {
                        float clickX = event.getX();
                        float clickY = event.getY();
                        boolean clicked = false;
                        if (!CollectionUtils.isEmpty(this.imageBoxes)) {
                            double range = this.touchRange;
                            // The first shown image box whose bounds, widened by touchRange,
                            // contain the tap wins. The previous selection gets mIsShow true again
                            // and the new one false, so later taps skip the box already selected.
                            for (ImageBox next : this.imageBoxes) {
                                if (next.mIsShow && clickX >= next.x1 - range && clickX <= next.x2 + range && clickY >= next.y1 - range && clickY <= next.y2 + range) {
                                    ImageBox imageBox = this.selectedBox;
                                    if (imageBox != null) {
                                        imageBox.mIsShow = true;
                                    }
                                    this.selectedBox = next;
                                    next.mIsShow = false;
                                    // Recenters on the tapped box and restarts the grow animation.
                                    setBoxCenter(next.getCenterX(), next.getCenterY());
                                    clicked = true;
                                    break;
                                }
                            }
                        }
                        if (clicked) {
                            Log2.log(TAG, event.getX() + "=x-move onclick-y=" + event.getY());
                        } else {
                            Log2.log(TAG, "\u975e\u70b9\u51fb");
                        }
                    } else {
                        Log2.log(TAG, "\u975e\u70b9\u51fb");
                    }
                }
                // Every release ends the gesture, whether or not it dragged.
                this.moved = false;
                this.dragMode = DragMode.NONE;
            }
        } else {
            this.moved = false;
            this.touchX = event.getX();
            this.touchY = event.getY();
            // The down point is tested against boxRect widened by touchRange on each side. Outside
            // it, dragMode keeps its current value and lastTouchX/Y are not updated.
            boolean insideBox = this.touchX >= ((float) (this.boxRect.left - this.touchRange)) && this.touchX <= ((float) (this.boxRect.right + this.touchRange)) && this.touchY >= ((float) (this.boxRect.top - this.touchRange)) && this.touchY <= ((float) (this.boxRect.bottom + this.touchRange));
            if (insideBox) {
                this.dragMode = DragMode.getDragMode(event.getX(), event.getY(), this.boxRect, this.touchRange, this.cornerTouchRange);
                this.lastTouchX = (int) event.getX();
                this.lastTouchY = (int) event.getY();
            }
        }
        return true;
    }

    /**
     * Sizes are converted from dp, and the corner, scan line and frame images are read from
     * drawable resources that must be BitmapDrawables, since each is cast. rectHeight takes
     * boxSize before resetBoxRect builds the first box.
     */
    public QRCodeScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setAlpha(0);
        this.screenHeight = DimensionUtils.getScreenHeight(getContext());
        this.scanLineSpeed = AppContext.dpToPx(2.0f);
        this.scanDuration = 2500;
        this.cornerOffset = AppContext.dpToPx(6.0f);
        this.cornerSize = AppContext.dpToPx(16.0f);
        this.maskColor = 0;
        this.boxSize = AppContext.dpToPx(240.0f);
        this.topLeftBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233419)).getBitmap();
        this.topRightBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233421)).getBitmap();
        this.bottomLeftBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233415)).getBitmap();
        this.bottomRightBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233417)).getBitmap();
        this.touchRange = AppContext.dpToPx(16.0f);
        this.cornerTouchRange = AppContext.dpToPx(16.0f);
        this.halfBoxSize = AppContext.dpToPx(16.0f);
        // System touch slop in pixels, separating taps from drags.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.scanLineBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233418)).getBitmap();
        this.frameBitmap = ((BitmapDrawable) AppContext.getDrawable(2131233414)).getBitmap();
        this.rectHeight = this.boxSize;
        this.scanFrames = (int) (this.scanDuration * 1.0f * this.scanLineSpeed / this.rectHeight);
        resetBoxRect();
    }

    /**
     * Only SCAN_QR_CODE recenters on resize; in other statuses a box the user placed or the
     * animation grew keeps its position.
     */
    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.maskStatus == PreviewMaskStatus.SCAN_QR_CODE) {
            resetBoxRect();
        }
    }
}
