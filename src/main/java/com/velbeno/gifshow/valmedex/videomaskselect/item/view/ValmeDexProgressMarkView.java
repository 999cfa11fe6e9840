/*
 * Draws one small diamond per node along a track, each at its node's fraction of the view width
 * and centered vertically, and turns a tap near a diamond into a listener call. Nodes start as
 * four defaults; setNodes replaces them with a copy sorted by position, and setSelectedNode picks
 * the index drawn orange instead of green. onDraw and onTouchEvent each derive a node's center
 * from positionPercent times width and half the height, so a layout change must be made in both.
 */
package com.velbeno.gifshow.valmedex.videomaskselect.item.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import krn.display.DensityUtils;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexProgressMarkView extends View {
    public final Paint blueFillPaint;
    public final int blueColor = Color.parseColor("#2196F3");
    public final Paint greenFillPaint;
    public final int greenColor = Color.parseColor("#74FF52");
    public final Paint orangeFillPaint;
    public final int orangeColor = Color.parseColor("#FF5722");
    public final Paint labelPaint;
    /**
     * Sentinel for selectedIndex: loop indices start at 0, so no diamond matches it and every one
     * draws green.
     */
    public final int invalidIndex = -1;
    /**
     * Positions are fractions of the width, 0 at the left edge and 1 at the right; indices given
     * to setSelectedNode refer to this list's order.
     */
    public List<Node> nodes;
    public int selectedIndex;
    /**
     * Field initializers run right after the View superconstructor, so dpToPx can already read the
     * resources; 2 dp at density 3 gives 6 px.
     */
    public final float padding = dpToPx(2.0f);
    public final float dotRadius = dpToPx(2.0f);
    public final float labelTextSize = dpToPx(12.0f);
    public final Matrix rotationMatrix;
    public OnNodeClickListener nodeClickListener;

    public static final class Node {
        public final float positionPercent;

        public final String name;

        public Node(float positionPercent, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.positionPercent = positionPercent;
            this.name = name;
        }

        public final float getPositionPercent() {
            return this.positionPercent;
        }

        /**
         * Float.compare treats NaN as equal to itself and 0.0 as unlike -0.0, which matches the
         * floatToIntBits used in hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node)obj;
            return Float.compare(this.positionPercent, node.positionPercent) == 0 && Intrinsics.areEqual(this.name, node.name);
        }

        @Override
        public int hashCode() {
            return this.name.hashCode() + Float.floatToIntBits(this.positionPercent) * 31;
        }

        @Override
        public String toString() {
            return "Node(positionPercent=" + this.positionPercent + ", name=" + this.name + ')';
        }
    }

    /**
     * Orders by ascending positionPercent; the raw Comparator casts both arguments, so it accepts
     * only Node elements.
     */
    public static final class NodeComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((Node)first).getPositionPercent(), ((Node)second).getPositionPercent());
        }
    }

    public interface OnNodeClickListener {
        void onNodeClick(Node node);
    }

    @JvmOverloads
    public ValmeDexProgressMarkView(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and the style argument 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexProgressMarkView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of mask mark arguments that take their default value: 2 for attributeSet, 4 for i.
    public ValmeDexProgressMarkView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.blueColor);
        paint.setStyle(Paint.Style.FILL);
        this.blueFillPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(this.greenColor);
        paint2.setStyle(Paint.Style.FILL);
        this.greenFillPaint = paint2;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setColor(this.orangeColor);
        paint3.setStyle(Paint.Style.FILL);
        this.orangeFillPaint = paint3;
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(-1);
        paint4.setTextSize(this.labelTextSize);
        paint4.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = paint4;
        this.nodes = CollectionsKt.listOf(new Node(0.0f, "Start"), new Node(0.3f, "30%"),
                new Node(0.7f, "70%"), new Node(1.0f, "End"));
        this.selectedIndex = invalidIndex;
        Matrix matrix = new Matrix();
        matrix.postRotate(45.0f, this.dotRadius, this.dotRadius);
        this.rotationMatrix = matrix;
    }

    /**
     * Scales by display density; 12 dp at density 2.75 gives 33 px.
     */
    public final float dpToPx(float value) {
        return value * DensityUtils.getDisplayMetrics(getResources()).density;
    }

    /**
     * Stores a sorted copy, stable for equal positions, and leaves selectedIndex unchanged, so it
     * then refers to whichever node sits at that index in the new order.
     */
    public final void setNodes(List<Node> list) {
        Intrinsics.checkNotNullParameter(list, "nodes");
        this.nodes = CollectionsKt.sortedWith(list, new NodeComparator<>());
        invalidate();
    }

    public final void setOnNodeClickListener(OnNodeClickListener onNodeClickListener) {
        Intrinsics.checkNotNullParameter(onNodeClickListener, "listener");
        this.nodeClickListener = onNodeClickListener;
    }

    public final void setSelectedNode(int i) {
        // Out-of-range values, including invalidIndex, are ignored and keep the previous
        // selection.
        if (!(i >= 0 && i < this.nodes.size())) {
            return;
        }
        this.selectedIndex = i;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float height = (this.getHeight() - this.padding - this.dotRadius * 2.0f);
        RectF rectF = new RectF(0.0f, height, ((float)this.getWidth()), height + this.padding);
        int index = 0;
        for (Node node : this.nodes) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, in which case the Kotlin helper
            // throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float measuredX = node.getPositionPercent() * ((float)this.getWidth());
            // getHeight() / 2 is integer division; with height 41 and radius 6 the square's top is
            // 20 - 6 = 14.
            float measuredY = this.getHeight() / 2 - this.dotRadius;
            float measuredX3 = index < this.nodes.size() - 1 ?
                    this.nodes.get(nextIndex).getPositionPercent() * ((float)this.getWidth()) : ((float)this.getWidth());

            // Each node is a square rotated by 45 degrees, i.e. a diamond.
            Path path = new Path();
            RectF rectFp = new RectF(measuredX, measuredY, this.dotRadius * 2.0f + measuredX,
                    measuredY + this.dotRadius * 2.0f);
            path.addRect(rectFp, Path.Direction.CW);
            Matrix matrix = new Matrix();
            // Rotating the 2r square about its center gives a diamond reaching r√2 on each side;
            // shifting left by r centers it on the node's x, so with r = 6 and x = 300 it spans
            // about 291.5 to 308.5.
            matrix.postRotate(45.0f, measuredX + this.dotRadius, measuredY + this.dotRadius);
            matrix.postTranslate(-this.dotRadius, 0.0f);
            path.transform(matrix);
            canvas.drawPath(path, index == this.selectedIndex ? this.orangeFillPaint : this.greenFillPaint);
            ++index;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Only the initial down is examined; other actions go straight to View's handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float height = this.getHeight() - this.padding - this.dotRadius * 2;
            // The hit box reaches 3r sideways and 7.5r up and down from each center; with r = 6
            // that is ±18 px by ±45 px.
            float minDistance = this.dotRadius * 3;
            Node nearestNode = null;
            float minDist = Float.MAX_VALUE;
            // Picks the nearest node whose hit box contains the touch point.
            for (Node node : this.nodes) {
                float pointX = node.getPositionPercent() * ((float)this.getWidth());
                float pointY = this.getHeight() / 2;
                // Straight-line distance from the touch to the node center, used only to choose
                // among nodes whose hit box holds the touch.
                float distSquared = (float)Math.sqrt(Math.pow(x - pointX, 2.0) + Math.pow(y - pointY, 2.0));
                // Strict < keeps the first of equally distant nodes, which is the leftmost since
                // the list is sorted.
                if (x >= pointX - minDistance && x <= pointX + minDistance && y >= pointY - minDistance * 2.5 && y <= pointY + minDistance * 2.5 &&
                        distSquared < minDist) {
                    minDist = distSquared;
                    nearestNode = node;
                }
            }
            // The tap does not change selectedIndex; a listener can call setSelectedNode to
            // highlight the node.
            if (nearestNode != null) {
                OnNodeClickListener onNodeClickListener = this.nodeClickListener;
                if (onNodeClickListener != null) {
                    onNodeClickListener.onNodeClick(nearestNode);
                }
                this.invalidate();
                // Returning false for a down means the view does not receive the rest of this
                // gesture.
                return false;
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
