/*
 * Builds the media grid page of the picker. It inflates the image fragment layout, preferring a
 * preloaded copy from ScreenUtils. It binds the grid list, the empty-state text, icon and layout,
 * a loading view and two buttons into the AbsElveNorFragmentViewBinder base. bindBaseViews runs
 * before these lookups so the base's shared views are bound first. onDestroy clears the list, the
 * empty-state views, the loading view and the export button.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.widget.LoadingView;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultElveNorFragmentViewBinder extends AbsElveNorFragmentViewBinder {
  public DefaultElveNorFragmentViewBinder(@NotNull Fragment fragment) {
    super(fragment);
  }

  @Override
  public void bindViews(@NotNull View rootView) {
    // The base views are bound through bindBaseViews rather than super.bindViews. This call must
    // stay ahead of the setters below.
    bindBaseViews(rootView);
    setAlbumViewList((RecyclerView) rootView.findViewById(R.id.album_view_list));
    setNoFileText((TextView) rootView.findViewById(R.id.no_file_tv));
    setNoFileSubText((TextView) rootView.findViewById(R.id.no_file_sub_tv));
    setNoFileIcon((ImageView) rootView.findViewById(R.id.no_file_icon));
    setNoFileLayout((LinearLayout) rootView.findViewById(R.id.no_file_layout));
    setLoadingView((LoadingView) rootView.findViewById(R.id.loading_view));
    setOpenPermissionButton(rootView.findViewById(R.id.open_permission_btn));
    setExportAssetButton(rootView.findViewById(R.id.export_asset_btn));
  }

  @Override
  @NotNull
  public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Both the preloaded lookup and the fallback pass container here, unlike the main picker
    // binder, whose preloaded call passes a null parent.
    View inflate = ScreenUtils.getPreloadedView(inflater.getContext(), R.layout.ksa_photo_pick_img_fragment, container, false);
    if (inflate == null) {
      inflate = ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_photo_pick_img_fragment, container, false);
      // Only the fallback is null-checked, because this branch runs only when the preloaded result
      // was null.
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026agment, container, false)");
    }
    return inflate;
  }

  @Override
  public boolean isBindable(@Nullable ViewModel viewModel) {
    return false;
  }

  @Override
  public void onDestroy() {
    setAlbumViewList(null);
    setNoFileText(null);
    setNoFileSubText(null);
    setNoFileIcon(null);
    setNoFileLayout(null);
    setLoadingView(null);
    setExportAssetButton(null);
  }
}
