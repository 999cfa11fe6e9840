package com.kwai.framework.krn.bridges.viewmanager.dynamic;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Hosts a page's dynamic content: a container of the given height (pixels), placed at the given
 * top margin plus the container's own margin, over the given background. Props are staged and
 * applied together once a batch of them is in.
 */
public class KrnDynamicHostView extends FrameLayout {

    /** Tells the page's layout the screen size it lays the host out against. */
    public static final class StateHelper {
        private int width = -1;
        private int height = -1;

        public void updateState(StateWrapper stateWrapper, int screenWidth, int screenHeight) {
            if (stateWrapper == null || (screenWidth == width && screenHeight == height)) {
                return;
            }
            width = screenWidth;
            height = screenHeight;
            WritableMap state = Arguments.createMap();
            state.putInt("screenWidth", screenWidth);
            state.putInt("screenHeight", screenHeight);
            stateWrapper.updateState(state);
        }
    }

    public final StateHelper stateHelper = new StateHelper();

    private final FrameLayout container;

    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private int marginTop;
    private int containerMarginTop;
    private int bgColor;

    public KrnDynamicHostView(@NonNull ThemedReactContext context) {
        super(context);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The container the dynamic content goes in. */
    public FrameLayout getContainer() {
        return container;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setContainerMarginTop(int containerMarginTop) {
        this.containerMarginTop = containerMarginTop;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /** Applies the staged props. */
    public void onPropsUpdated() {
        setBackgroundColor(bgColor);
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        params.height = height;
        params.topMargin = marginTop + containerMarginTop;
        container.setLayoutParams(params);
    }

    /** Lets the dynamic content go when the page drops the view. */
    public void release() {
        container.removeAllViews();
    }
}
