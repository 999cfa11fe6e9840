package com.kuaishou.krn.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwai.kling.R;

import container.StateView;

/**
 * Shows and clears the error state of a KRN container: on an error the state view's error view is
 * laid over the container's root (at the size it comes with, else filling it) and the callback is
 * told, with that error view (the root when the state view gives none); reset removes it again,
 * also when an earlier controller of the same root laid it there (a container that loads again
 * makes a new controller).
 */
public class KrnStateController {
    public interface ContainerCallback {
        void onRetry();

        void onError(@Nullable ViewGroup viewGroup, @Nullable Throwable throwable);
    }

    private final ViewGroup root;
    @Nullable
    private final StateView stateView;
    @Nullable
    private ContainerCallback callback;
    @Nullable
    private View view;

    public KrnStateController(ViewGroup root, @Nullable StateView stateView) {
        this.root = root;
        this.stateView = stateView;
    }

    public void setCallback(@Nullable ContainerCallback callback) {
        this.callback = callback;
    }

    /** The error view currently shown, or null. */
    @Nullable
    public View getView() {
        return view;
    }

    public void reset() {
        View shown = (View) root.getTag(R.id.krn_error_view);
        if (shown != null) {
            root.removeView(shown);
            root.setTag(R.id.krn_error_view, null);
        }
        view = null;
    }

    public void showError(@Nullable Throwable error) {
        reset();
        if (stateView != null) {
            view = stateView.createErrorView(root.getContext(), error);
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                root.addView(view, params != null ? params : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                root.setTag(R.id.krn_error_view, view);
            }
        }
        if (callback != null) {
            callback.onError(view instanceof ViewGroup ? (ViewGroup) view : root, error);
        }
    }
}
