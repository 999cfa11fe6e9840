/*
 * Builds each preview page's root as an empty FrameLayout that fills its parent, then hands that
 * same root to the base class as its container layout. createView has to run before bindViews,
 * because bindViews casts the view it receives to ViewGroup.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of the album preview: a plain container the previewed media is shown in.
 */
public final class PreviewItemClickViewBinder extends AbsPreviewItemViewBinder {
    public PreviewItemClickViewBinder(@NotNull Fragment fragment, int position) {
        super(fragment, position);
    }

    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The container is never attached to, so the root is given its own MATCH_PARENT params
        // rather than whatever its future parent would generate.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // This cast works for the FrameLayout from createView or any other ViewGroup; any other
        // view throws ClassCastException.
        setContainerLayout((ViewGroup) rootView);
    }
}
