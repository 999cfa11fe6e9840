/*
 * Concrete modal fragment: the setters only store the child view and flags, and onViewCreated
 * applies them to the inflated layout, so they must be set before the view is created to take
 * effect. It shows or hides the background view, can switch to a hardware layer, and makes the
 * child the only content of the container. setAnimationType works only once the view exists,
 * turning a bitmap snapshot of the fragment's view into the container background for slide and
 * fade.
 */
package com.kwai.modal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;

import androidx.annotation.NonNull;

import logging.Log2;

public class ModalFragment extends KrnAbstractModalFragment {
    /**
     * Only stored here and added to the container in onViewCreated; it must not already have a
     * parent, because addView throws for such a view.
     */
    public View childView;
    /**
     * Null until onViewCreated runs, so setAnimationType does nothing before then.
     */
    public View containerView;
    public boolean hardwareAccelerated = false;
    public boolean transparent = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void setChildView(View view) {
        this.childView = view;
    }

    @Override
    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    @Override
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    /**
     * For slide and fade animations, snapshots the current view and uses it as the container background.
     */
    @Override
    public void setAnimationType(String str) {
        // Any other value, including null, leaves the background unchanged.
        if ("slide".equals(str) || "fade".equals(str)) {
            try {
                View view = getView();
                // Both views exist only after onViewCreated, so earlier calls do nothing.
                if (view != null && this.containerView != null) {
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    // A null cache, for example from a zero-size view, throws on the next line and
                    // lands in the catch, which only logs.
                    Bitmap drawingCache = view.getDrawingCache();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // The copy is needed because destroyDrawingCache recycles the cache bitmap,
                    // which would leave the background pointing at a recycled bitmap.
                    Bitmap copy = drawingCache.copy(config, false);
                    view.destroyDrawingCache();
                    view.setDrawingCacheEnabled(false);
                    this.containerView.setBackground(new BitmapDrawable(getResources(), copy));
                }
            } catch (Exception exception) {
                // Failures are logged and swallowed, so the previous background stays.
                Log2.h("KrnReactModalHostView", "screenshot exception", exception);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Read only here, so changing hardwareAccelerated after the view exists has no effect
        // until the view is created again.
        if (this.hardwareAccelerated) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Alpha 0 makes the background view fully invisible for a transparent modal; alpha 1 shows
        // it.
        view.findViewById(R.id.rn_bg).setAlpha(this.transparent ? 0.0f : 1.0f);
        View findViewById = view.findViewById(R.id.rn_container);
        this.containerView = findViewById;
        // A container that is not a ViewGroup is still kept for the snapshot background, but the
        // child view is then not attached.
        if (findViewById instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) findViewById;
            // Clears anything left from an earlier view creation, so the child becomes the
            // container's only content.
            viewGroup.removeAllViews();
            if (this.childView != null) {
                viewGroup.addView(this.childView);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(2131559240, viewGroup, false);
    }
}
