/*
 * Classifies where a touch lands on a rectangular box and applies the resulting drag to that box.
 * getDragMode picks a mode from the touch point, the box and a corner range. moveBoxRect then
 * shifts the whole box, or only the edges that mode names, by the pointer movement, and calls the
 * fix*Border helpers so each moved edge ends at least the given minimum away from its opposite
 * edge. The Rect passed in is edited in place and also returned.
 */
package com.velbeno.plugin.qrcode.api.weight;

import android.graphics.Rect;

import logging.Log2;

public enum DragMode {
    NONE,
    WHOLE,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /**
     * Pushes the bottom edge down so the height is at least minSize: top 100, bottom 130 and
     * minSize 48 give bottom 148, while a bottom already at 160 is left alone. Only the bottom
     * moves, so a top the caller just set is kept.
     */
    public static void fixBottomBorder(Rect rect, int minSize) {
        Log2.log("DragMode", "bottom=" + rect.bottom + "----top=" + rect.top);
        if (rect.bottom <= rect.top + minSize) {
            rect.bottom = rect.top + minSize;
            Log2.log("DragMode", "border bottom=" + rect.bottom + "----top=" + rect.top);
        }
    }

    /**
     * Pulls left back to right minus minSize when it comes within minSize of right. Dragging the
     * left edge past the right one therefore stops at a box minSize wide instead of inverting the
     * rectangle.
     */
    public static void fixLeftBorder(Rect rect, int minSize) {
        Log2.log("DragMode", "left=" + rect.left + "----right=" + rect.right);
        if (rect.left >= rect.right - minSize) {
            rect.left = rect.right - minSize;
            Log2.log("DragMode", "border left=" + rect.left + "----right=" + rect.right);
        }
    }

    /**
     * Keeps right at least minSize to the right of left, moving only right.
     */
    public static void fixRightBorder(Rect rect, int minSize) {
        Log2.log("DragMode", "right=" + rect.right + "----left=" + rect.left);
        if (rect.right <= rect.left + minSize) {
            rect.right = rect.left + minSize;
            Log2.log("DragMode", "border right=" + rect.right + "----left=" + rect.left);
        }
    }

    /**
     * Keeps top at least minSize above bottom, moving only top: with bottom 400 and minSize 48, a
     * top dragged to 380 becomes 352.
     */
    public static void fixTopBorder(Rect rect, int minSize) {
        Log2.log("DragMode", "top=" + rect.top + "----bottom=" + rect.bottom);
        if (rect.top >= rect.bottom - minSize) {
            rect.top = rect.bottom - minSize;
            Log2.log("DragMode", "border top=" + rect.top + "----bottom=" + rect.bottom);
        }
    }

    /**
     * Classifies a touch point by testing, in order, the inner area, the four corners and then the
     * four edges, all measured with fingerTouchCornerRange; fingerTouchRange only appears in the
     * log. Points outside the box are classified too, by which side they lie beyond. Example: box
     * (100,100,340,340) with corner range 40 gives TOP_LEFT for a touch at (120,120) and TOP for
     * one at (200,120).
     */
    public static DragMode getDragMode(float x, float y, Rect boxRect, int fingerTouchRange, int fingerTouchCornerRange) {
        Log2.log("DragMode", "fingerTouchRange=" + fingerTouchRange + "--fingerTouchCornerRange==" + fingerTouchCornerRange);
        // The inner test comes first so a touch well inside the box moves the whole box; any point
        // that fails it lies within the corner range of at least one side.
        if (x >= boxRect.left + fingerTouchCornerRange && x <= boxRect.right - fingerTouchCornerRange && y >= boxRect.top + fingerTouchCornerRange && y <= boxRect.bottom - fingerTouchCornerRange) {
            Log2.log("DragMode", "WHOLE");
            return WHOLE;
        }
        if (x <= boxRect.left + fingerTouchCornerRange && y <= boxRect.top + fingerTouchCornerRange) {
            Log2.log("DragMode", "TOP_LEFT");
            return TOP_LEFT;
        }
        if (x >= boxRect.right - fingerTouchCornerRange && y <= boxRect.top + fingerTouchCornerRange) {
            Log2.log("DragMode", "TOP_RIGHT");
            return TOP_RIGHT;
        }
        if (x <= boxRect.left + fingerTouchCornerRange && y >= boxRect.bottom - fingerTouchCornerRange) {
            Log2.log("DragMode", "BOTTOM_LEFT");
            return BOTTOM_LEFT;
        }
        if (x >= boxRect.right - fingerTouchCornerRange && y >= boxRect.bottom - fingerTouchCornerRange) {
            Log2.log("DragMode", "BOTTOM_RIGHT");
            return BOTTOM_RIGHT;
        }
        // Edges are tested only after all four corners, so a point near two sides resolves to the
        // corner rather than to one of its edges.
        if (x <= boxRect.left + fingerTouchCornerRange) {
            Log2.log("DragMode", "LEFT");
            return LEFT;
        }
        if (x >= boxRect.right - fingerTouchCornerRange) {
            Log2.log("DragMode", "RIGHT");
            return RIGHT;
        }
        if (y <= boxRect.top + fingerTouchCornerRange) {
            Log2.log("DragMode", "TOP");
            return TOP;
        }
        if (y >= boxRect.bottom - fingerTouchCornerRange) {
            Log2.log("DragMode", "BOTTOM");
            return BOTTOM;
        }
        // Any point that failed the inner test matches one of the edge checks above, so this is
        // reached only when every comparison is false, as with NaN coordinates.
        return NONE;
    }

    /**
     * Applies the pointer movement since (downX, downY) to boxRect according to dragMode.
     * halfHeight serves as the minimum width and height for every edge move. The WHOLE case only
     * translates the box and applies no minimum and no bound.
     */
    public static Rect moveBoxRect(int downX, int downY, float currX, float currY, Rect boxRect, DragMode dragMode, int halfHeight) {
        // The deltas are truncated toward zero: down (100,200) and current (130.7,190.2) give iX
        // 30 and iY -9. Callers that pass the last pointer position as down get incremental moves.
        int iX = (int) (currX - ((float) downX));
        int iY = (int) (currY - ((float) downY));
        switch (dragMode) {
            case WHOLE:
                boxRect.left += iX;
                boxRect.right += iX;
                boxRect.top += iY;
                boxRect.bottom += iY;
                break;
            case TOP:
                boxRect.top += iY;
                fixTopBorder(boxRect, halfHeight);
                break;
            case LEFT:
                boxRect.left += iX;
                fixLeftBorder(boxRect, halfHeight);
                break;
            case RIGHT:
                boxRect.right += iX;
                fixRightBorder(boxRect, halfHeight);
                break;
            case BOTTOM:
                boxRect.bottom += iY;
                fixBottomBorder(boxRect, halfHeight);
                break;
            // Corner modes move both named edges and clamp each one against its own opposite edge.
            // The two axes are independent, so the order of these calls does not change the
            // result.
            case TOP_LEFT:
                boxRect.left += iX;
                fixLeftBorder(boxRect, halfHeight);
                boxRect.top += iY;
                fixTopBorder(boxRect, halfHeight);
                break;
            case TOP_RIGHT:
                boxRect.right += iX;
                boxRect.top += iY;
                fixRightBorder(boxRect, halfHeight);
                fixTopBorder(boxRect, halfHeight);
                break;
            case BOTTOM_LEFT:
                boxRect.left += iX;
                boxRect.bottom += iY;
                fixLeftBorder(boxRect, halfHeight);
                fixBottomBorder(boxRect, halfHeight);
                break;
            case BOTTOM_RIGHT:
                boxRect.right += iX;
                boxRect.bottom += iY;
                fixRightBorder(boxRect, halfHeight);
                fixBottomBorder(boxRect, halfHeight);
                break;
            // NONE leaves the box untouched.
            default:
                break;
        }
        return boxRect;
    }
}
