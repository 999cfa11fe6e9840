/*
 * Frame layout that masks its own drawing and its children's with a rounded rectangle whose top
 * and bottom corners can differ, optionally inset from the left and right edges. Geometry and
 * masking live in a MaskLayer helper, and this layout is the helper's MaskCallback. The
 * constructor reads the two radii from XML. onSizeChanged rebuilds the rectangle and path for each
 * new size. draw and dispatchDraw each render into an offscreen layer and paint a mask path over
 * it. The isDrawing flag, set while draw runs, keeps the nested dispatchDraw from masking a second
 * time.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.kling.R;

public final class ClipCornerFrameLayout extends FrameLayout implements MaskLayer.MaskCallback {
    @NotNull
    public final MaskLayer cornerHelper;

    public ClipCornerFrameLayout(@NotNull Context context) {
        this(context, (AttributeSet) null);
    }

    public ClipCornerFrameLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Attribute index 1 gives the top radius (startCorner) and index 0 the bottom radius
        // (endCorner), both defaulting to 0. With both radii at 0 and no inset, drawing takes the
        // unmasked path.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ClipCornerFrameLayout);
        float dimension = obtainStyledAttributes.getDimension(1, 0.0f);
        float dimension2 = obtainStyledAttributes.getDimension(0, 0.0f);
        // The two values are copied into locals before recycle, which hands the TypedArray back
        // and makes it unusable.
        obtainStyledAttributes.recycle();
        this.cornerHelper = new MaskLayer(this);
        this.cornerHelper.startCorner = dimension;
        this.cornerHelper.setEndCorner(dimension2);
        this.cornerHelper.setEndCorner(dimension2);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The mask geometry is recomputed on every size change, so the path always matches the
        // current bounds. The helper step has its own PatchProxy guard.
        if (!PatchProxy.isSupport(ClipCornerFrameLayout.class) || !PatchProxy.applyVoidFourRefs(Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldWidth), Integer.valueOf(oldHeight), this, ClipCornerFrameLayout.class, "5")) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            MaskLayer helper = this.cornerHelper;
            if (!PatchProxy.isSupport(MaskLayer.class) || !PatchProxy.applyVoidFourRefs(Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldWidth), Integer.valueOf(oldHeight), helper, MaskLayer.class, "2")) {
                float fullWidth = width;
                // insetRatio is a fraction of the width. For example, a ratio of 0.05 on a 400 px
                // width gives an inset of 20, so the clip rectangle spans x from 20 to 380.
                float inset = helper.insetRatio * fullWidth;
                // A positive inset also becomes left and right padding, truncated to int, which
                // keeps the children inside the masked area. Top and bottom padding are kept as
                // they are. A zero inset leaves all padding untouched.
                if (inset > 0.0f) {
                    View view = helper.callback.getView();
                    int padding = (int) inset;
                    view.setPadding(padding, helper.callback.getView().getPaddingTop(), padding, helper.callback.getView().getPaddingBottom());
                }
                helper.clipRect.set(inset, 0.0f, fullWidth - inset, height);
                // The path is reset before the new shape is added; otherwise the previous size's
                // rounded rectangle would stay in it.
                helper.clipPath.reset();
                // Top corners use startCorner, bottom corners use endCorner.
                float[] radii = new float[8];
                float startCorner = helper.startCorner;
                // addRoundRect takes x,y radius pairs clockwise from top-left, so each corner gets
                // the same value on both axes and is circular.
                radii[0] = startCorner;
                radii[1] = startCorner;
                radii[2] = startCorner;
                radii[3] = startCorner;
                float endCorner = helper.endCorner;
                radii[4] = endCorner;
                radii[5] = endCorner;
                radii[6] = endCorner;
                radii[7] = endCorner;
                helper.clipPath.addRoundRect(helper.clipRect, radii, Path.Direction.CCW);
                // In difference mode, the mask is the full rectangle minus the rounded shape,
                // leaving only the corner areas outside the curves.
                if (helper.useDifferencePath) {
                    helper.getDifferencePath().reset();
                    helper.getDifferencePath().addRect(helper.clipRect, Path.Direction.CCW);
                    helper.getDifferencePath().op(helper.clipPath, Path.Op.DIFFERENCE);
                }
            }
        }
    }

    @Override
    public void dispatchDraw(@NotNull Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, ClipCornerFrameLayout.class, "2")) {
            MaskLayer helper = this.cornerHelper;
            if (!PatchProxy.applyVoidOneRefs(canvas, helper, MaskLayer.class, "4")) {
                // With no radii and no inset there is nothing to mask, so the children draw
                // directly with no offscreen layer.
                if (helper.startCorner <= 0.0f && helper.endCorner <= 0.0f && helper.insetRatio <= 0.0f) {
                    helper.callback.drawAbove(canvas);
                } else if (!helper.isDrawing) {
                    // This branch runs when dispatchDraw is reached without going through draw, as
                    // when a view group skips draw. The children are then masked here on their
                    // own. saveLayer limits the offscreen buffer to clipRect, and restoreToCount
                    // composites it back.
                    int saveLayer = canvas.saveLayer(helper.clipRect, null);
                    helper.callback.drawAbove(canvas);
                    if (!helper.useDifferencePath) {
                        canvas.drawPath(helper.clipPath, helper.maskPaint);
                    } else if (!helper.getDifferencePath().isEmpty()) {
                        canvas.drawPath(helper.getDifferencePath(), helper.maskPaint);
                    }
                    canvas.restoreToCount(saveLayer);
                } else {
                    // Already masked by draw(), so children are drawn directly.
                    helper.callback.drawAbove(canvas);
                }
            }
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, ClipCornerFrameLayout.class, "1")) {
            MaskLayer helper = this.cornerHelper;
            if (!PatchProxy.applyVoidOneRefs(canvas, helper, MaskLayer.class, "3")) {
                if (helper.startCorner <= 0.0f && helper.endCorner <= 0.0f && helper.insetRatio <= 0.0f) {
                    helper.callback.drawBelow(canvas);
                } else {
                    // isDrawing stays true while super.draw runs, because View.draw calls
                    // dispatchDraw. The nested call then sees the flag and takes the direct branch
                    // instead of opening a second layer. The flag is cleared only after the layer
                    // is restored.
                    helper.isDrawing = true;
                    int saveLayer = canvas.saveLayer(helper.clipRect, null);
                    helper.callback.drawBelow(canvas);
                    if (!helper.useDifferencePath) {
                        canvas.drawPath(helper.clipPath, helper.maskPaint);
                    } else if (!helper.getDifferencePath().isEmpty()) {
                        canvas.drawPath(helper.getDifferencePath(), helper.maskPaint);
                    }
                    canvas.restoreToCount(saveLayer);
                    helper.isDrawing = false;
                }
            }
        }
    }

    @Override
    public void drawBelow(@NotNull Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, ClipCornerFrameLayout.class, "3")) {
            // Calling super.draw goes straight to FrameLayout and avoids recursing into this
            // class's masking draw.
            super.draw(canvas);
        }
    }

    @Override
    public void drawAbove(@NotNull Canvas canvas) {
        if (!PatchProxy.applyVoidOneRefs(canvas, this, ClipCornerFrameLayout.class, "4")) {
            // Calling super.dispatchDraw draws the children without re-entering this class's
            // masking dispatchDraw.
            super.dispatchDraw(canvas);
        }
    }

    @Override
    @NotNull
    public View getView() {
        // The helper uses this view to read and set padding when an inset is applied.
        return this;
    }
}
