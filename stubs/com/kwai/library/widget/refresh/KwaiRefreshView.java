// Stands in for the refresh indicator of the maker's widget library
// (com.kwai.library.widget.refresh), which no registry serves: a spinner in the middle of the
// view that turns while refreshing.
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.kwai.library.widget.refresh.path.LoadingStyle;

public class KwaiRefreshView extends RelativeLayout {

    private final ProgressBar spinner;
    /** Whether the view shows its default style (the spinner) rather than a dynamic one. */
    public boolean useDefaultStyle = true;
    /** The loading style asked for; the spinner looks the same in each. */
    public LoadingStyle loadingStyle;

    public KwaiRefreshView(Context context) {
        this(context, null);
    }

    public KwaiRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(spinner, params);
    }

    public void startRefresh() {
        spinner.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        spinner.setVisibility(View.GONE);
    }

    /** Applies the default style or a dynamic one; the spinner has only the default. */
    public void applyStyle(boolean defaultStyle) {
    }

    public void setLoadingStyle(LoadingStyle style) {
        loadingStyle = style;
    }

    /** Whether this indicator keeps the holiday background from showing; the spinner does not. */
    public boolean blocksHolidayBackground() {
        return false;
    }
}
