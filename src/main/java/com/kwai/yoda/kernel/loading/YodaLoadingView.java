package com.kwai.yoda.kernel.loading;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import util.ActivityUtil;
import yoda.loading.LoadingConfig;
import yoda.loading.LoadingView;

/**
 * A web page's loading cover: the loading type's image (or a spinner when the type has none), a
 * title and a subtitle, in a column at a distance from the top, over a background colour. It is
 * set up from a worker thread (the loading presenter's chain), so what changes the views runs on
 * the main thread.
 */
public class YodaLoadingView extends FrameLayout {
    /** Set when the page hides the cover itself: the presenter's automatic hide leaves it. */
    public boolean preventAutoHide;
    /** The loading chain that fills the cover; disposed when the cover hides. */
    public Disposable disposable;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout column;
    private final FrameLayout imageBox;
    private final ProgressBar spinner;
    private final TextView titleView;
    private final TextView subtitleView;
    private Runnable loadingCountDown;
    private boolean timeoutSet;

    public YodaLoadingView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        imageBox = new FrameLayout(context);
        spinner = new ProgressBar(context);
        imageBox.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        column.addView(imageBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        column.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setVisibility(GONE);
        column.addView(subtitleView);
        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        setClickable(true);
        super.setVisibility(GONE);
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int color(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        onMain(() -> YodaLoadingView.super.setVisibility(visibility));
    }

    /** Sizes the loading image as the config asks (0: its own size). */
    public void setLoadingSize(final LoadingConfig config) {
        onMain(() -> {
            ViewGroup.LayoutParams params = imageBox.getLayoutParams();
            params.width = config != null && config.loadingWidth > 0 ? dp(config.loadingWidth) : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = config != null && config.loadingHeight > 0 ? dp(config.loadingHeight) : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageBox.setLayoutParams(params);
        });
    }

    /** The cover's background: the config's loading colour, else the page's, else white. */
    public void setLoadingBgColor(final LoadingConfig config) {
        onMain(() -> setBackgroundColor(config == null ? Color.WHITE
                : color(config.loadingBgColor, color(config.webViewBgColor, Color.WHITE))));
    }

    /** Places the column the config's distance from the top, or defaultOffsetTop dp without one. */
    public void setLoadingOffsetTop(final LoadingConfig config, final int defaultOffsetTop) {
        onMain(() -> {
            LayoutParams params = (LayoutParams) column.getLayoutParams();
            params.topMargin = dp(config != null && config.loadingOffsetTop > 0 ? config.loadingOffsetTop : defaultOffsetTop);
            column.setLayoutParams(params);
        });
    }

    /** Shows the title and subtitle under the image; an empty one is hidden. */
    public void setTitles(final String title, final String subtitle) {
        onMain(() -> {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        });
    }

    /** The loading type's image could not be shown: the plain loading instead. */
    public void onLoadingImageFailed(LoadingConfig config) {
        showFallbackLoading(config);
    }

    /** The loading's time is up: the cover hides. */
    public void onLoadingTimeout() {
        hide();
    }

    /** The loading type's image view, made in the image's place; null puts back the spinner. */
    public void setLoadingImageProvider(final LoadingView provider) {
        onMain(() -> {
            imageBox.removeAllViews();
            View image = provider != null ? provider.createView(getContext()) : spinner;
            imageBox.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        });
    }

    /** The plain loading: a spinner and the config's loading text in its colour. */
    public void showFallbackLoading(final LoadingConfig config) {
        setLoadingImageProvider(null);
        setLoadingSize(null);
        setLoadingBgColor(config);
        setLoadingOffsetTop(config, 80);
        onMain(() -> {
            String text = config != null ? config.loadingText : null;
            titleView.setTextColor(color(config != null ? config.loadingTextColor : null, Color.DKGRAY));
            setTitles(text, null);
        });
        setVisibility(VISIBLE);
    }

    public void hide() {
        onMain(() -> {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            if (loadingCountDown != null) {
                ActivityUtil.getMainHandler().removeCallbacks(loadingCountDown);
            }
            timeoutSet = false;
            YodaLoadingView.super.setVisibility(GONE);
        });
    }

    public void setLoadingCountDown(Runnable countDown) {
        this.loadingCountDown = countDown;
    }

    public Runnable getLoadingCountDown() {
        return loadingCountDown;
    }

    public void setTimeoutSet(boolean timeoutSet) {
        this.timeoutSet = timeoutSet;
    }
}
