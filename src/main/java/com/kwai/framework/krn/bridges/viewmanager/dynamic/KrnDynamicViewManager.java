/*
 * Bridges a React Native host view whose props are partly read by hand before the standard setters
 * run. updateProperties first walks every prop in parseProperties, turning height, marginTop,
 * backgroundColor and nativeID into calls on the view. It then lets the base class apply the
 * @ReactProp setters such as containerMarginTop. After each update transaction the view is told
 * its props changed, and a dropped view is released.
 */
package com.kwai.framework.krn.bridges.viewmanager.dynamic;

import android.graphics.Point;
import android.text.TextUtils;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ViewGroupManager;
import com.kwai.kling.R;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;

import util.DimensionUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;

import log.KrnLog;

@ReactModule(name = "KrnDynamicHostView")
public class KrnDynamicViewManager extends ViewGroupManager<KrnDynamicHostView> {

    @Override
    @NonNull
    public String getName() {
        return "KrnDynamicHostView";
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return new KrnDynamicShadowNode();
    }

    @Override
    @NonNull
    public KrnDynamicHostView createViewInstance(@NonNull ThemedReactContext context) {
        return new KrnDynamicHostView(context);
    }

    @Override
    public void onAfterUpdateTransaction(KrnDynamicHostView view) {
        super.onAfterUpdateTransaction(view);
        // Runs after the base class finishes the transaction, so the view sees every prop of the
        // batch already applied.
        view.onPropsUpdated();
    }

    @Override
    public void onDropViewInstance(KrnDynamicHostView view) {
        super.onDropViewInstance(view);
        view.release();
    }

    @ReactProp(name = "containerMarginTop")
    public void setContainerMarginTop(KrnDynamicHostView view, int marginTop) {
        view.setContainerMarginTop(marginTop);
    }

    @Override
    public void updateProperties(@NonNull KrnDynamicHostView view, ReactStylesDiffMap props) {
        // Manual parsing runs before super, so height, margin, color and native ID are set before
        // any @ReactProp setter of the same batch.
        parseProperties(view, props);
        super.updateProperties(view, props);
    }

    public final void parseProperties(@NonNull KrnDynamicHostView view, ReactStylesDiffMap props) {
        Iterator<Map.Entry<String, Object>> it = props.toMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> next = it.next();
            String key = next.getKey();
            Object value = next.getValue();
            // Each entry has its own try block, so a prop of the wrong type is logged and skipped
            // while the remaining entries are still applied.
            try {
                if (TextUtils.equals(key, "height")) {
                    int height = 0;
                    if (value instanceof String) {
                        // a string height such as "50%" is a percentage of the screen height
                        String[] heightArr = ((String) value).split("%");
                        if (heightArr != null && heightArr.length > 0) {
                            // Only the text before the first % is parsed, as an integer: "50%"
                            // gives 0.5, which on a 2000 px screen height becomes 1000. A value
                            // such as "50.5%" throws, so setHeight is not called.
                            float percentHeight = (float) Integer.parseInt(heightArr[0]) * 1.0f / 100;
                            height = Math.round(DimensionUtils.getScreenHeight(view.getContext()) * percentHeight);
                        }
                    } else if (value instanceof Double) {
                        // Numeric heights arrive as Double and are truncated, so 120.7 gives 120;
                        // any other type, including null, sets the height to 0.
                        height = ((Double)value).intValue();
                    }
                    view.setHeight(height);
                } else if (TextUtils.equals(key, "marginTop")) {
                    // A missing value resets the margin to 0, and backgroundColor below works the
                    // same way; a non-Double value fails the cast and is only logged.
                    int marginTop = (value != null) ? ((Double)value).intValue() : 0;
                    view.setMarginTop(marginTop);
                } else if (TextUtils.equals(key, "backgroundColor")) {
                    int bgColor = (value != null) ? ((Double)value).intValue() : 0;
                    view.setBgColor(bgColor);
                } else if (TextUtils.equals(key, "nativeID")) {
                    // The native ID is put on the view's tag before the notification, so a
                    // native-ID lookup triggered by it can match this view.
                    view.setTag(R.id.view_tag_native_id, value);
                    ReactFindViewUtil.notifyViewRendered(view);
                }
            } catch (Exception e) {
                KrnLog.error("parse KrnDynamic View params error", e);
            }
        }
    }

    @Override
    public Object updateState(KrnDynamicHostView view, ReactStylesDiffMap props, StateWrapper stateWrapper) {
        // Every state update is passed the current screen width and height in pixels.
        Point screenSize = DimensionUtils.getScreenSize(view.getContext());
        view.stateHelper.updateState(stateWrapper, screenSize.x, screenSize.y);
        return null;
    }
}
