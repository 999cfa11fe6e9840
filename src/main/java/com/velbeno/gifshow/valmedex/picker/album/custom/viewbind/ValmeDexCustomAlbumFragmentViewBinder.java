/*
 * Supplies the view layer for the custom album fragment. createView inflates a fixed layout
 * resource. bindViews looks up the back button, pager, bars, containers and other parts by id and
 * hands them to the base binder's setters. onDestroy clears most of those references. Two steps
 * are posted rather than run inline: setting the album indicator image on the bottom bar, and
 * clearing the root background. isBindable returns false for any view model.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom.viewbind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;

import album.report.ScreenUtils;
import album.viewmodel2.ElveNorViewModel;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexCustomAlbumFragmentViewBinder extends AbsAlbumFragmentViewBinder {
    public ValmeDexCustomAlbumFragmentViewBinder(@NotNull Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, ValmeDexCustomAlbumFragmentViewBinder.class, "3");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflateWithInflater = ScreenUtils.inflateWithInflater(inflater, 2131558757, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateWithInflater, "inflate(...)");
        return inflateWithInflater;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexCustomAlbumFragmentViewBinder.class, "1")) {
            return;
        }
        super.onDestroy();
        // Only these six references are cleared. The loading view and bottom bar assigned in
        // bindViews keep their values.
        setBackButton(null);
        setViewPager(null);
        setEmptyView(null);
        setContentContainer(null);
        setTopBar(null);
        setFooterView(null);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ValmeDexCustomAlbumFragmentViewBinder.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The base binder binds first, and the lookups below then assign each part explicitly by
        // id.
        super.bindViews(rootView);
        setBackButton((ImageView) rootView.findViewById(R.id.left_btn));
        setViewPager((ViewPager) rootView.findViewById(R.id.view_pager));
        setTopBar(rootView.findViewById(R.id.album_list_container));
        setContentContainer((ViewGroup) rootView.findViewById(R.id.photo_picker_title_bar));
        setEmptyView(rootView.findViewById(R.id.album_list_divider));
        setLoadingView(rootView.findViewById(R.id.bottom_container));
        setBottomBar(rootView.findViewById(R.id.tabs));
        setFooterView(rootView.findViewById(R.id.preview_frame_cover));
        View bottomBar = getBottomBar();
        if (bottomBar != null) {
            // Posted so the indicator lookup and image change run from the bar's queue after
            // bindViews returns. getBottomBar is read again at run time, and if it has become null
            // the image is not set.
            bottomBar.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ImageView imageView;
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    View indicatorParent = ValmeDexCustomAlbumFragmentViewBinder.this.getBottomBar();
                    if (indicatorParent != null) {
                        imageView = (ImageView) indicatorParent.findViewById(R.id.album_indicator);
                    } else {
                        imageView = null;
                    }
                    if (imageView != null) {
                        imageView.setImageResource(2131231956);
                    }
                }
            });
        }
        // Background clearing is deferred in the same way, so it lands after the current binding
        // pass.
        rootView.post(new BackgroundClearRunnable(rootView));
    }

    @Override
    public boolean isBindable(@Nullable ViewModel elveNorViewModel) {
        // Returns false for every argument, including null.
        return false;
    }
}
