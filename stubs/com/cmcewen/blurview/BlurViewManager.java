// Stands in for the React Native blur view's manager (com.cmcewen.blurview), which Maven Central
// and Google Maven do not serve. It registers the "BlurView" component as a plain view that draws
// no blur; the blur props the pages pass find no setter here and are ignored.
package com.cmcewen.blurview;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class BlurViewManager extends SimpleViewManager<View> {

    @Override
    public String getName() {
        return "BlurView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
