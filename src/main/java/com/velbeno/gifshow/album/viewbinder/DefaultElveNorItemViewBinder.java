/*
 * Builds one media cell of the picker grid. It binds the preview image, the duration and
 * pick-number texts, the pick-number area, the selected and unable-select masks, a bottom-right
 * tag, a top-left description, and the livep control container, icon and title into the
 * AbsElveNorItemViewBinder base. createView uses a preloaded layout from ScreenUtils when one is
 * available and inflates a new one otherwise. onDestroy sets most of these references back to
 * null.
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

import com.kwai.kling.R;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.kwai.library.widget.textview.SizeAdjustableTextView;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultElveNorItemViewBinder extends AbsElveNorItemViewBinder {
  public DefaultElveNorItemViewBinder(@NotNull Fragment fragment, int type) {
    super(fragment, type);
  }

  @Override
  public void bindViews(@NotNull View rootView) {
    // There is no Intrinsics check here, so a null rootView throws NullPointerException at this
    // first findViewById.
    setUnableSelectMask(rootView.findViewById(R.id.unable_select_mask));
    setMediaPreview((CompatImageView) rootView.findViewById(R.id.media_preview));
    setMediaDuration((TextView) rootView.findViewById(R.id.media_duration));
    // Cast to the library's SizeAdjustableTextView. A plain TextView under this id would throw
    // ClassCastException.
    setMediaPickNum((SizeAdjustableTextView) rootView.findViewById(R.id.media_pick_num));
    setSelectedMask(rootView.findViewById(R.id.selected_mask));
    setMediaPickNumArea(rootView.findViewById(R.id.media_pick_num_area));
    // The cast views here fail with ClassCastException on a type mismatch. The uncast ones just
    // store null when the id is missing.
    setBottomRightTag((ImageView) rootView.findViewById(R.id.bottom_right_tag));
    setTopLeftDes((TextView) rootView.findViewById(R.id.top_left_des));
    setLivePControlContainer((LinearLayout) rootView.findViewById(R.id.ksa_livep_control_container));
    setLivePControlIcon((ImageView) rootView.findViewById(R.id.ksa_livep_control_icon));
    setLivePControlTitle((TextView) rootView.findViewById(R.id.ksa_livep_control_title));
  }

  @Override
  @NotNull
  public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Uses the same layout and the same container on both paths, so the preloaded and freshly
    // inflated cells match.
    View inflate = ScreenUtils.getPreloadedView(inflater.getContext(), R.layout.ksa_list_item_album_img_video, container, false);
    // A null preloaded result falls back to a fresh inflation. The fallback result is returned
    // without a null check of its own.
    return inflate == null ? ScreenUtils.inflateWithInflater(inflater, R.layout.ksa_list_item_album_img_video, container, false) : inflate;
  }

  @Override
  public boolean isBindable(@Nullable ViewModel viewModel) {
    return false;
  }

  @Override
  public void onDestroy() {
    setUnableSelectMask(null);
    setMediaPreview(null);
    setMediaDuration(null);
    setMediaPickNum(null);
    setSelectedMask(null);
    setBottomRightTag(null);
    setMediaPickNum(null);
    setLivePControlIcon(null);
    setLivePControlTitle(null);
    setLivePControlContainer(null);
  }
}
