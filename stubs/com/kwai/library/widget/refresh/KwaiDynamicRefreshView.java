// Stands in for the refresh indicator of the maker's widget library
// (com.kwai.library.widget.refresh) that plays the app's configured pull and refresh animations,
// which no registry serves: the spinner while the dynamic config is off or forced to default,
// else the program's DynamicRefreshHelper in the views RefreshViewCreator builds.
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.refresh2.RefreshManager;
import app.ui.DynamicRefreshHelper;
import refresh.DynamicRefreshListener;
import refresh.RefreshViewCreator;

public class KwaiDynamicRefreshView extends KwaiRefreshView {
    public DynamicRefreshHelper dynamicRefreshHelper;
    private boolean forceDefault;
    private View dynamicContent;

    public KwaiDynamicRefreshView(Context context) {
        this(context, null);
    }

    public KwaiDynamicRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshConfig();
    }

    public void setForceDefault(boolean forceDefault) {
        this.forceDefault = forceDefault;
        if (forceDefault) {
            useDefaultStyle = true;
            applyStyle(true);
        }
    }

    /** Reads the global refresh config again; while it is off the view is told when it changes. */
    public void refreshConfig() {
        boolean dynamic = !forceDefault && RefreshManager.checkEnabled(new DynamicRefreshListener(this));
        if (dynamic && dynamicContent == null) {
            int before = getChildCount();
            new RefreshViewCreator(this).createView(getContext(), this);
            dynamicContent = getChildAt(before);
        }
        useDefaultStyle = !dynamic || forceDefault;
        applyStyle(useDefaultStyle);
    }

    @Override
    public void applyStyle(boolean defaultStyle) {
        super.applyStyle(defaultStyle);
        if (dynamicContent != null) {
            dynamicContent.setVisibility(defaultStyle ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void startRefresh() {
        if (useDefaultStyle || dynamicRefreshHelper == null) {
            super.startRefresh();
        } else {
            dynamicRefreshHelper.setRefreshing(true);
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        if (dynamicRefreshHelper != null) {
            dynamicRefreshHelper.setRefreshing(false);
        }
    }
}
