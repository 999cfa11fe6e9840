/*
 * Gives the album home screen its layout and passes three of its child views, the view pager, the
 * scrollable layout and the top custom area, to the base home binder. createView inflates the
 * layout, bindViews looks up the three views by id, and onDestroy sets the same three back to
 * null.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumHomeFragmentViewBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import androidx.lifecycle.ViewModel;

public final class ValmeDexAlbumHomeFragmentViewBinder extends AbsAlbumHomeFragmentViewBinder {

    public ValmeDexAlbumHomeFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onDestroy() {
        // Clears exactly the three references that bindViews sets.
        setViewPager(null);
        setScrollableLayout(null);
        setTopCustomArea(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // A missing id reaches its setter as null.
        setViewPager(rootView.findViewById(R.id.view_pager));
        setScrollableLayout(rootView.findViewById(R.id.scrollable_layout));
        setTopCustomArea(rootView.findViewById(R.id.top_custom_area));
    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        // Returns false whatever view model it is given.
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through ScreenUtils with the container and a false flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558687, container, false);
    }
}
