/*
 * Swaps each ViewStub for a LottieAnimationView at the stub's index with its layout params, then
 * loads a Lottie JSON file into it asynchronously. setRefreshing switches between the two views,
 * looping the refreshing animation while it shows. Any load failure, thrown or reported, calls
 * fallback.dismiss, which can thus run once per view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.io.FileInputStream;
import java.io.IOException;

import app.refresh2.RefreshGlobalConfig;

/**
 * Plays the pull and refresh animations the global refresh config names (Lottie files on disk)
 * in the refresh view's two stubs. Without a config, or when a file does not load, it asks the
 * fallback to put the view back to its default style.
 */
public final class DynamicRefreshHelper {
    @Nullable
    public final RefreshGlobalConfig config;
    private final Dismissable fallback;
    private LottieAnimationView pullView;
    private LottieAnimationView refreshingView;

    public DynamicRefreshHelper(ViewStub pullStub, ViewStub refreshingStub, @Nullable RefreshGlobalConfig config,
            Dismissable fallback) {
        this.config = config;
        this.fallback = fallback;
        // No views are made, so pullView stays null and setRefreshing does nothing.
        if (config == null) {
            fallback.dismiss();
            return;
        }
        pullView = replace(pullStub, config.getPullFilePath());
        refreshingView = replace(refreshingStub, config.getRefreshFilePath());
        refreshingView.setRepeatCount(LottieDrawable.INFINITE);
        // Hidden at first so the pull animation shows until refreshing starts.
        refreshingView.setVisibility(View.GONE);
    }

    private LottieAnimationView replace(ViewStub stub, String path) {
        ViewGroup parent = (ViewGroup) stub.getParent();
        LottieAnimationView view = new LottieAnimationView(stub.getContext());
        int index = parent.indexOfChild(stub);
        parent.removeViewInLayout(stub);
        parent.addView(view, index, stub.getLayoutParams());
        try {
            // The composition is set only on success; a missing file throws at open and lands in
            // the catch.
            LottieCompositionFactory.fromJsonInputStream(new FileInputStream(path), path)
                    .addListener(view::setComposition).addFailureListener(error -> fallback.dismiss());
        } catch (IOException | RuntimeException e) {
            fallback.dismiss();
        }
        return view;
    }

    public void setRefreshing(boolean refreshing) {
        // Null only when there was no config.
        if (pullView == null) {
            return;
        }
        pullView.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        refreshingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (refreshing) {
            refreshingView.playAnimation();
        } else {
            refreshingView.cancelAnimation();
        }
    }
}
