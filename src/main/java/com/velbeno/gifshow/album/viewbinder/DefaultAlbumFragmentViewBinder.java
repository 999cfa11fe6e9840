/*
 * Builds the main photo picker screen and fills the AbsAlbumFragmentViewBinder base with its back
 * button, pager, album list container, title bar, bottom container, tabs, cover and subtitle.
 * createView first asks ScreenUtils for a preloaded copy of the layout and inflates a new one only
 * when that call returns null. bindViews lets the base bind its own views before adding these.
 * onDestroy likewise runs the base cleanup first and then clears the references it lists.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kling.R;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultAlbumFragmentViewBinder extends AbsAlbumFragmentViewBinder {
  public DefaultAlbumFragmentViewBinder(@NotNull Fragment fragment) {
    super(fragment);
  }

  @Override
  public void bindViews(@NotNull View rootView) {
    // The base binds first, so its views are in place before the setters below add to them.
    super.bindViews(rootView);
    setLeftBtn((ImageView) rootView.findViewById(R.id.left_btn));
    setViewPager((ViewPager) rootView.findViewById(R.id.view_pager));
    setAlbumListContainer(rootView.findViewById(R.id.album_list_container));
    setPhotoPickerTitleBar((ViewGroup) rootView.findViewById(R.id.photo_picker_title_bar));
    setAlbumListDivider(rootView.findViewById(R.id.album_list_divider));
    setBottomContainer(rootView.findViewById(R.id.bottom_container));
    setTabs(rootView.findViewById(R.id.tabs));
    setPreviewFrameCover(rootView.findViewById(R.id.preview_frame_cover));
    setSubtitle((TextView) rootView.findViewById(R.id.subtitle));
  }

  @Override
  @NotNull
  public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The preloaded lookup is given a null parent, while the fallback below is given container.
    // The two paths can therefore build the view against different parents.
    View inflate = ScreenUtils.getPreloadedView(inflater.getContext(), R.layout.ksa_photo_picker_v4, null, false);
    if (inflate == null) {
      inflate = ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_photo_picker_v4, container, false);
      // Only the fallback result needs this check, because the branch is entered only when the
      // preloaded result was null.
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026ker_v4, container, false)");
    }
    return inflate;
  }

  @Override
  public boolean isBindable(@Nullable ViewModel viewModel) {
    return false;
  }

  @Override
  public void onDestroy() {
    // Base cleanup runs before this class drops its own references.
    super.onDestroy();
    setLeftBtn(null);
    setViewPager(null);
    setAlbumListDivider(null);
    setPhotoPickerTitleBar(null);
    setAlbumListContainer(null);
    setPreviewFrameCover(null);
    setSubtitle(null);
  }
}
