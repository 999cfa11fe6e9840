package com.kwai.yoda.util;

import android.view.View;

/**
 * Holds the view whose global layouts a listener follows while the view is attached.
 */
public class ActivityTagIcon {
    public final View view;

    public ActivityTagIcon(View view) {
        this.view = view;
    }
}
