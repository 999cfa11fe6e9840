package com.kwai.video_clip.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;

import oi1.BaseVideoClipViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of a video clip page: a subclass names its view binder, its view model (from the
 * arguments) and the model that drives the clip range; this class builds the views with the binder
 * and hands the page's state to it.
 */
public abstract class VideoClipFragment extends Fragment {

    @Nullable
    public BaseVideoClipViewModel clipViewModel;
    @Nullable
    public AbsVideoClipFragmentViewBinder viewBinder;
    /** The model that drives the clip range, made by initCoverClipViewModel. */
    @Nullable
    public Object coverClipViewModel;

    @NotNull
    public abstract AbsVideoClipFragmentViewBinder createViewBinder();

    public abstract void initViewModel(@NotNull Bundle bundle);

    /** Sets up the model that drives the clip range over the binder's views. */
    public abstract void initCoverClipViewModel();

    @Nullable
    public AbsVideoClipFragmentViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        initViewModel(arguments != null ? arguments : new Bundle());
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinder = createViewBinder();
        View view = viewBinder.createView(inflater, container, savedInstanceState);
        viewBinder.bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.onViewCreated(view);
        // A binder that shows the state itself needs no clip model.
        if (!viewBinder.handleViewModel(clipViewModel)) {
            initCoverClipViewModel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewBinder != null) {
            viewBinder.onDestroy();
        }
    }
}
