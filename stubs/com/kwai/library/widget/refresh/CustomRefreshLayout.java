// Stands in for the customisable pull-to-refresh layout of the maker's widget library
// (com.kwai.library.widget.refresh), which no registry serves: the library's RefreshLayout
// stand-in (an AndroidX SwipeRefreshLayout) holds the content and reports the refreshing state.
package com.kwai.library.widget.refresh;

import android.content.Context;

public class CustomRefreshLayout extends RefreshLayout {

    public CustomRefreshLayout(Context context) {
        super(context);
    }
}
