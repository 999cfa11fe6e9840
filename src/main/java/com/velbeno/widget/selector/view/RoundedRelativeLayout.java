package com.velbeno.widget.selector.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners: all four, or only the two on the
 * side the radius direction names (a bottom sheet rounds its top).
 */
public class RoundedRelativeLayout extends RelativeLayout {
    public enum RadiusDirection {
        ALL, TOP, BOTTOM
    }

    private int cornerRadius;
    private RadiusDirection radiusDirection = RadiusDirection.ALL;

    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                // The rounded side's outline runs past the other edge by the radius, so that
                // edge stays square.
                int top = radiusDirection == RadiusDirection.BOTTOM ? -cornerRadius : 0;
                int bottom = radiusDirection == RadiusDirection.TOP ? height + cornerRadius : height;
                outline.setRoundRect(0, top, width, bottom, cornerRadius);
            }
        });
    }

    /** The radius in px; 0 leaves the corners square. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setClipToOutline(cornerRadius > 0);
        invalidateOutline();
    }

    public void setRadiusDirection(RadiusDirection radiusDirection) {
        this.radiusDirection = radiusDirection;
        invalidateOutline();
    }
}
