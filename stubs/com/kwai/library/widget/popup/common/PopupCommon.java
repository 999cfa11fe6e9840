// Stands in for the maker's popup library (com.kwai.library.widget.popup), which no registry
// serves: the activity in front, the one a popup opens over.
package com.kwai.library.widget.popup.common;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;

public final class PopupCommon {

    private PopupCommon() {
    }

    public static Activity current() {
        return ActivityContext.getInstance().getCurrentActivity();
    }
}
