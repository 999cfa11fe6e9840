/*
 * Builds the header row of the album asset list. It inflates a header layout with no parent and
 * stores the title text view through setTitleView. The header list container is written straight
 * into the inherited headerContainer field rather than through a setter. onDestroy clears the
 * title view.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAlbumHeaderItemViewBinder extends AbsAlbumHeaderItemViewBinder {
    public DefaultAlbumHeaderItemViewBinder(@NotNull Fragment fragment, int itemViewType) {
        super(fragment, itemViewType);
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes null as the parent, so the container argument is not used.
        View inflate = ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_select_album_asset_header, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026sset_header, null, false)");
        return inflate;
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // A missing header_text id stores null. A non-TextView under that id throws
        // ClassCastException.
        setTitleView((TextView)rootView.findViewById(R.id.header_text));
        // A missing id leaves headerContainer null. A view that is not a ViewGroup throws
        // ClassCastException at the cast.
        headerContainer = (ViewGroup)rootView.findViewById((int)R.id.header_list_container);
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return false;
    }
    @Override
    public void onDestroy() {
        setTitleView(null);
    }
}
