// Stands in for the app-styled pull-to-refresh layout of the maker's widget library
// (com.kwai.library.widget.refresh), which no registry serves; see RefreshLayout.
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class KwaiRefreshLayout extends RefreshLayout {

    public KwaiRefreshLayout(Context context) {
        super(context);
    }

    public KwaiRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
