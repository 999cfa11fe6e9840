package app.insets;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * Window insets listener that keeps a spacer view at the bottom of the container
 * whose height matches the bottom system inset.
 */
public final class InsetsSpacerListener implements androidx.core.view.OnApplyWindowInsetsListener {

    /**
     * tagKey.hashCode() is the view tag key. It must pass View.setTag's application resource id
     * check, or setTag throws IllegalArgumentException.
     */
    public final String tagKey;
    public final Integer backgroundColor;

    public InsetsSpacerListener(String tagKey, Integer backgroundColor) {
        this.tagKey = tagKey;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        Object object = PatchProxy.applyTwoRefs(view, windowInsets, this, InsetsSpacerListener.class, "1");
        if (object != PatchProxyResult.class) {
            return (androidx.core.view.WindowInsetsCompat)object;
        } else {
            // insets.bottom decides everything below. A value above 0 keeps a spacer of that height,
            // and 0 or less removes it.
            androidx.core.graphics.Insets insets = windowInsets.getInsets(2);
            ViewGroup containerViewGroup = view instanceof ViewGroup ? (ViewGroup)view : null;

            // the spacer view, if one was added before, is stored as a tag under tagKey
            Object spaceTag = view.getTag(tagKey.hashCode());
            View spaceView = spaceTag instanceof View ? (View)spaceTag : null;
            if (insets.bottom > 0) {
                // the system insets height is valid and the spaceView is null as well
                // create a spacer view to fill the gap
                if (spaceView == null && containerViewGroup != null) {
                    ViewGroup vGroup = (ViewGroup)view;
                    spaceView = new View(vGroup.getContext());
                    Integer backgroundColor = this.backgroundColor;
                    if (backgroundColor == null) {
                        // Opaque black is used when no color was given.
                        spaceView.setBackgroundColor(Color.BLACK);
                    } else {
                        spaceView.setBackgroundColor(backgroundColor);
                    }

                    spaceView.setElevation(0.0F);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, insets.bottom);
                    params.gravity = Gravity.BOTTOM;
                    containerViewGroup.addView(spaceView, params);
                    vGroup.setTag(tagKey.hashCode(), spaceView);
                }

                // the system insets height is valid and the spaceView is not null as well
                // check if the spaceView height is equal to the system insets height
                if (spaceView != null && spaceView.getLayoutParams().height != insets.bottom) {
                    spaceView.getLayoutParams().height = insets.bottom;
                    spaceView.requestLayout();
                }
            } else if (spaceView != null) {
                // the system insets height is invalid and the spaceView is not null, remove the spaceView
                String spaceViewTag = tagKey;
                ViewParent parent = spaceView.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(spaceView);
                }

                // Clearing the tag lets the next positive value create a new spacer.
                view.setTag(spaceViewTag.hashCode(), null);
            }

            // The insets are returned unchanged, so they are not consumed here.
            return windowInsets;
        }
    }
}
