/*
 * Gives the page a bare frame whose view id stays the same when the page is recreated, then puts
 * the preview page into that frame as a child once the view exists. onCreateView fixes the id,
 * onSaveInstanceState stores it, and onViewCreated uses the view's id as the child's container.
 */
package com.velbeno.gifshow.album.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import album2.MediaPreviewProvider;

/**
 * The album's preview page as its main page opens it: it holds the page that previews the items
 * (MediaPreviewFragment), which gets this page's arguments.
 */
public class MediaPreviewWrapFragment extends Fragment implements MediaPreviewProvider {

    private static final String KEY_CONTAINER_ID = "preview_container_id";

    /**
     * Created with this page, so getMediaPreviewFragment returns it even before it is shown.
     */
    private final MediaPreviewFragment previewFragment = new MediaPreviewFragment();

    private int containerId = View.NO_ID;

    @Nullable
    @Override
    public MediaPreviewFragment getMediaPreviewFragment() {
        return previewFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // After recreation the stored id is reused, so child pages the manager restores find the
        // same container.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            // generateViewId gives an id that does not clash with the app's resource ids.
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!previewFragment.isAdded()) {
            previewFragment.setArguments(getArguments());
            // replace drops any page already in the container. Committing now puts the child in
            // place at once, and allowing state loss lets the commit run after state was saved.
            getChildFragmentManager().beginTransaction().replace(view.getId(), previewFragment).commitNowAllowingStateLoss();
        }
    }
}
