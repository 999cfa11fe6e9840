/*
 * Inflates the preview fragment layout and passes its pager and title bar to the base class. It
 * then hides the choice circle, so this page offers no way to pick. Both setters get whatever
 * findViewById returns for those ids.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Preview page without the pick control: the pager and its title bar, with the choice circle
 * hidden, for hosts where previewing picks nothing.
 */
public final class PreviewItemNoChoiceViewBinder extends AbsPreviewFragmentViewBinder {
    public PreviewItemNoChoiceViewBinder(@NotNull Fragment fragment, int itemViewType) {
        super(fragment, itemViewType);
    }

    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false the layout's own root is returned; the container only supplies
        // the layout params it is inflated against.
        return inflater.inflate(R.layout.ksa_select_album_asset_preview_fragment, container, false);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        setViewPager(rootView.findViewById(R.id.view_pager));
        setTopBar(rootView.findViewById(R.id.title_bar));
        View choiceLayout = rootView.findViewById(R.id.choice_circle_layout);
        // The null check lets a layout without a choice circle pass through. GONE, unlike
        // INVISIBLE, also gives back the space the circle took.
        if (choiceLayout != null) {
            choiceLayout.setVisibility(View.GONE);
        }
    }
}
