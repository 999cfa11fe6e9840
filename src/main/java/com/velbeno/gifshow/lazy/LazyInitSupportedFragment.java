package com.velbeno.gifshow.lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import backpress.BackPressable;

/**
 * A fragment whose content comes from onCreateViewLazy. By default the content is made with the
 * view, as usual; a fragment whose isLazyInit() answers true makes it only when it is first shown:
 * resumed and the selected page of its container. Until then its view is an empty frame; the
 * content goes into it, then onViewCreatedLazy runs. The back key reaches onBackPressed while the
 * fragment is the screen's current one.
 */
public class LazyInitSupportedFragment extends BaseFragment implements BackPressable {

    private FrameLayout lazyContainer;
    private Bundle lazySavedState;
    private boolean contentCreated;
    private boolean lazyInitEnabled;

    /** Whether the content waits until the fragment is first shown. */
    public boolean isLazyInit() {
        return lazyInitEnabled;
    }

    /** Set before the fragment is added; false makes the content at once in onCreateView. */
    public void setLazyInitEnabled(boolean enabled) {
        lazyInitEnabled = enabled;
    }

    /** Makes the fragment's content. */
    @Nullable
    public View onCreateViewLazy(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return null;
    }

    /** Called once the content is made. */
    public void onViewCreatedLazy(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        lazyContainer = new FrameLayout(inflater.getContext());
        lazySavedState = savedInstanceState;
        contentCreated = false;
        if (!isLazyInit()) {
            View content = onCreateViewLazy(inflater, lazyContainer, savedInstanceState);
            contentCreated = true;
            return content;
        }
        return lazyContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment that is not lazy has its content in this view, also when it makes the view
        // in its own onCreateView.
        if (contentCreated || !isLazyInit()) {
            onViewCreatedLazy(view, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createContentIfShown();
    }

    @Override
    public void setPageSelected(boolean selected) {
        super.setPageSelected(selected);
        createContentIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyContainer = null;
        contentCreated = false;
    }

    private void createContentIfShown() {
        if (contentCreated || lazyContainer == null || !isResumed() || !selectionState().isSelected()) {
            return;
        }
        contentCreated = true;
        View content = onCreateViewLazy(LayoutInflater.from(lazyContainer.getContext()), lazyContainer,
                lazySavedState);
        if (content != null) {
            if (content.getParent() == null) {
                lazyContainer.addView(content);
            }
            onViewCreatedLazy(content, lazySavedState);
        }
    }
}
