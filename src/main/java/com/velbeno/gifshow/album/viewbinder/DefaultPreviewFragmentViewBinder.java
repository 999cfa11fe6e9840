/*
 * Builds the preview screen on top of AbsPreviewFragmentViewBinder. The base binds its own views
 * first, then this class adds the choice circle and its layout and text, the close button, the
 * PreviewViewPager and the title bar. onSelectionChanged forwards to the base but ignores the
 * base's answer. onDestroy only hands off to the base.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.preview.PreviewViewPager;

import kotlin.jvm.internal.Intrinsics;

import model.PreviewVideoModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultPreviewFragmentViewBinder extends AbsPreviewFragmentViewBinder {
  public DefaultPreviewFragmentViewBinder(@NotNull Fragment fragment, int itemViewType) {
    super(fragment, itemViewType);
  }

  @Override
  @NotNull
  public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // LayoutInflater.inflate with attachToRoot set to false uses container only for layout params
    // and returns the view unattached.
    View inflate = inflater.inflate(R.layout.ksa_select_album_asset_preview_fragment, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026agment, container, false)");
    return inflate;
  }

  @Override
  public void bindViews(@NotNull View rootView) {
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    // The base binds after the null check and before these lookups, so its views exist first.
    super.bindViews(rootView);
    setChoiceCircle((TextView) rootView.findViewById(R.id.choice_circle));
    setChoiceCircleLayout(rootView.findViewById(R.id.choice_circle_layout));
    // Passed without a cast, so any view type under choice_text is accepted, unlike choiceCircle
    // above.
    setChoiceText(rootView.findViewById(R.id.choice_text));
    setCloseBack(rootView.findViewById(R.id.close_back));
    // A missing view_pager id stores null. A pager of another class throws ClassCastException.
    setViewPager((PreviewViewPager) rootView.findViewById(R.id.view_pager));
    setTitleBar(rootView.findViewById(R.id.title_bar));
  }

  @Override
  public boolean onSelectionChanged(@Nullable PreviewVideoModel videoModel) {
    super.onSelectionChanged(videoModel);
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
