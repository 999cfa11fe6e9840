/*
 * Draws one diamond-shaped mark per progress node on the vertical centre line, at positionPercent
 * of the view width, and reports taps on those marks. setNodes stores the list sorted by position,
 * and setSelectedNode picks which index onDraw paints in the selected colour. onTouchEvent
 * hit-tests ACTION_DOWN against the same centres and passes the nearest node it hits to the
 * NodeClickListener. The node list and selectedIndex are state shared by drawing and selection,
 * and selectedIndex counts positions in the sorted list. Whenever a PatchProxy call returns
 * something other than PatchProxyResult.class, that value replaces the method's own body.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect.item.view;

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

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krn.display.DisplayHookHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexProgressMarkView extends View {

    @NotNull
    public final Paint blueFillPaint;
    /**
     * These colours come from field initialisers, which run after super() and before the
     * constructor body, so the paints built in the constructor already see them.
     */
    public final int blueColor = Color.parseColor("#2196F3");
    public final int greenColor = Color.parseColor("#74FF52");
    public final int orangeColor = Color.parseColor("#FF5722");

    @NotNull
    public final Paint normalPaint;

    @Nullable
    public NodeClickListener listener;

    @NotNull
    public final Paint labelPaint;

    /**
     * Ascending by positionPercent whenever it is set through setNodes. The constructor's four
     * default nodes are already in that order.
     */
    @NotNull
    public List<ProgressNode> nodes;

    @NotNull
    public final Matrix rotationMatrix;

    @NotNull
    public final Paint selectedPaint;
    /**
     * Starts at -1, so no mark uses selectedPaint. onDraw compares it with each node's position in
     * nodes.
     */
    public int selectedIndex;
    /**
     * Both this value and markRadius are 2dp converted at the current density, for example 4px at
     * density 2. markRadius is half the side of each square mark.
     */
    public final float trackThickness;
    public final float markRadius;
    public final int initialSelection = -1;
    public final float labelTextSize;

    /**
     * Immutable pair of name and position. onDraw and onTouchEvent multiply positionPercent by the
     * view width, so 0 maps to the left edge and 1 to the right edge.
     */
    public static final class ProgressNode {
        public final float positionPercent;

        @NotNull
        public final String name;

        public ProgressNode(float positionPercent, @NotNull String name) {
            this.positionPercent = positionPercent;
            this.name = name;
        }

        public final float getPositionPercent() {
            return this.positionPercent;
        }

        public boolean equals(Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ProgressNode.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if (!(obj instanceof ProgressNode)) {
                    return false;
                }
                ProgressNode progressNode = (ProgressNode) obj;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches Float.hashCode in hashCode, so equal nodes always hash alike.
                return Float.compare(this.positionPercent, progressNode.positionPercent) == 0 && Intrinsics.areEqual(this.name, progressNode.name);
            }
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, ProgressNode.class, "4");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (Float.hashCode(this.positionPercent) * 31) + this.name.hashCode();
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ProgressNode.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "Node(positionPercent=" + this.positionPercent + ", name=" + this.name + ")";
        }
    }

    public interface NodeClickListener {
        void onNodeClick(@NotNull ProgressNode progressNode);
    }

    public final float dpToPx(float dp) {
        Object applyFloat = PatchProxy.applyFloat(ValmeDexProgressMarkView.class, "6", this, dp);
        // Multiplies dp by the density of the hooked display metrics. For example, 12dp at density
        // 3 gives 36px.
        return applyFloat != PatchProxyResult.class ? ((Number) applyFloat).floatValue() : DisplayHookHelper.getDisplayMetricsHooked(getResources()).density * dp;
    }

    public final void setNodes(@NotNull List<ProgressNode> nodes) {
        if (PatchProxy.applyVoidOneRefs(nodes, this, ValmeDexProgressMarkView.class, "4")) {
            return;
        }
        // The list is replaced but selectedIndex is kept, so after sorting it refers to whichever
        // node now sits at that position.
        this.nodes = CollectionsKt.sortedWith(nodes, new PositionComparator<>());
        invalidate();
    }

    public final void setOnNodeClickListener(@NotNull NodeClickListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, ValmeDexProgressMarkView.class, "7")) {
            return;
        }
        this.listener = listener;
    }

    public final void setSelectedNode(int index) {
        if (PatchProxy.applyVoidInt(ValmeDexProgressMarkView.class, "5", this, index)) {
            return;
        }
        boolean inRange = false;
        // An out-of-range index, including -1, is ignored and causes no redraw, so this method
        // cannot clear a selection once one is set.
        if (index >= 0 && index < this.nodes.size()) {
            inRange = true;
        }
        if (inRange) {
            this.selectedIndex = index;
            invalidate();
        }
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexProgressMarkView.class, "1")) {
            return;
        }
        super.onDraw(canvas);
        float trackTop = (getHeight() - this.trackThickness) - (this.markRadius * 2);
        // Track bounds; the track itself is not drawn.
        new RectF(0.0f, trackTop, getWidth(), this.trackThickness + trackTop);
        int index = 0;
        for (ProgressNode progressNode : this.nodes) {
            int nextIndex = index + 1;
            float nodeX = progressNode.getPositionPercent() * getWidth();
            // getHeight() / 2 is integer division, so a height of 41 gives 20. Subtracting
            // markRadius makes nodeY the top of a square centred on that line.
            float nodeY = (getHeight() / 2) - this.markRadius;
            if (index < this.nodes.size() - 1) {
                // Position of the following node; not used for drawing.
                float nextX = this.nodes.get(nextIndex).getPositionPercent() * getWidth();
            }
            Path path = new Path();
            Paint paint = index == this.selectedIndex ? this.selectedPaint : this.normalPaint;
            // The square spans 2*markRadius from (nodeX, nodeY), so before the transform its
            // centre is at nodeX + markRadius.
            path.addRect(new RectF(nodeX, nodeY, this.markRadius * 2.0f + nodeX, this.markRadius * 2.0f + nodeY), Path.Direction.CW);
            Matrix matrix = new Matrix();
            // Rotate the square around its center so the mark is drawn as a diamond.
            matrix.postRotate(45.0f, nodeX + this.markRadius, nodeY + this.markRadius);
            // After the rotation, shifting left by markRadius moves the diamond's centre back onto
            // nodeX. For example, width 300, position 0.3 and markRadius 4 give a square from 90
            // to 98 with centre 94, which moves to 90. Nodes at 0 and 1 therefore lie half outside
            // the view.
            matrix.postTranslate(-this.markRadius, 0.0f);
            path.transform(matrix);
            canvas.drawPath(path, paint);
            index = nextIndex;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Object applyOneRefs = PatchProxy.applyOneRefs(event, this, ValmeDexProgressMarkView.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Only ACTION_DOWN is hit-tested. Every other action, and any down that misses all nodes,
        // falls through to View.onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean handled;
            float x = event.getX();
            float y = event.getY();
            Object applyFloatFloat = PatchProxy.applyFloatFloat(ValmeDexProgressMarkView.class, "3", this, x, y);
            if (applyFloatFloat != PatchProxyResult.class) {
                handled = ((Boolean) applyFloatFloat).booleanValue();
            } else {
                // Hit-testing uses the mark centre drawn in onDraw: height 40 gives 20.
                float centerY = getHeight() / 2;
                float minDistance = Float.MAX_VALUE;
                // The hit box reaches hitRadius to each side and 2.5 times hitRadius above and
                // below the centre. With markRadius 4 that is ±12px horizontally and ±30px
                // vertically.
                float hitRadius = this.markRadius * 3;
                ProgressNode closestNode = null;
                // Pick the nearest node whose hit area contains the touch point.
                for (ProgressNode node : this.nodes) {
                    float nodeX = node.getPositionPercent() * getWidth();
                    float distance = (float) Math.sqrt(Math.pow(x - nodeX, 2.0d) + Math.pow(y - centerY, 2.0d));
                    // Because the test is a strict <, the first of two equally distant nodes wins,
                    // and that is the leftmost one since nodes is sorted.
                    if (x >= nodeX - hitRadius && x <= hitRadius + nodeX && y >= centerY - (hitRadius * 2.5d) && y <= centerY + (hitRadius * 2.5d) && distance < minDistance) {
                        closestNode = node;
                        minDistance = distance;
                    }
                }
                if (closestNode != null) {
                    NodeClickListener nodeClickListener = this.listener;
                    if (nodeClickListener != null) {
                        nodeClickListener.onNodeClick(closestNode);
                    }
                    // A hit does not change selectedIndex. It only notifies the listener and
                    // redraws.
                    invalidate();
                    handled = true;
                } else {
                    handled = false;
                }
            }
            if (handled) {
                // Returning false for a handled down means the view does not claim the gesture, so
                // it receives no later events from that touch sequence.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0. The final parameter only distinguishes this signature.
     */
    public /* synthetic */ ValmeDexProgressMarkView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public ValmeDexProgressMarkView(@NotNull Context context) {
        // Mask 6 sets both attributeSet and defStyleAttr to their defaults.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexProgressMarkView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public ValmeDexProgressMarkView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // dpToPx reads getResources(), which is available once super() has run.
        this.trackThickness = dpToPx(2.0f);
        this.markRadius = dpToPx(2.0f);
        this.labelTextSize = dpToPx(12.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.blueColor);
        paint.setStyle(Paint.Style.FILL);
        this.blueFillPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(this.greenColor);
        paint2.setStyle(Paint.Style.FILL);
        this.normalPaint = paint2;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setColor(this.orangeColor);
        paint3.setStyle(Paint.Style.FILL);
        this.selectedPaint = paint3;
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // -1 is opaque white as an ARGB int.
        paint4.setColor(-1);
        paint4.setTextSize(this.labelTextSize);
        paint4.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = paint4;
        // The default nodes are listed in ascending order and are not passed through the
        // comparator.
        this.nodes = CollectionsKt.listOf(new ProgressNode[]{new ProgressNode(0.0f, "Start"), new ProgressNode(0.3f, "30%"), new ProgressNode(0.7f, "70%"), new ProgressNode(1.0f, "End")});
        this.selectedIndex = -1;
        Matrix matrix = new Matrix();
        // Rotates 45 degrees about (markRadius, markRadius), which is the centre of a square mark
        // placed at the origin.
        matrix.postRotate(45.0f, this.markRadius, this.markRadius);
        this.rotationMatrix = matrix;
    }
}
