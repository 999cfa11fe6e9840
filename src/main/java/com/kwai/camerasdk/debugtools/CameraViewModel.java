/*
 * Base for each debug-panel page: it holds the context and the page's root view and reports its
 * PageType. update and reset do nothing unless a subclass overrides them.
 */
package com.kwai.camerasdk.debugtools;

import android.content.Context;
import android.view.View;

import debuginfo.DebugInfo;

public abstract class CameraViewModel {
    public Context context;
    public View view;

    public CameraViewModel(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public abstract PageType getPageType();

    public void update(DebugInfo debugInfo) {}

    public void reset() {}

    public enum PageType {
        BASIC_PARAMETERS,
        PERFORMANCE,
        PIPIELINE,
        ENCODE,
        MOCK,
    }
}
