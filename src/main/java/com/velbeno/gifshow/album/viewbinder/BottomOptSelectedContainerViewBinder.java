/*
 * Looks up the child views of an inflated selected-items container and passes each one to a setter
 * on the AbsSelectedContainerViewBinder base, which keeps them for later use. The owner calls
 * createView first and then passes the returned root to bindViews, because bindViews searches only
 * inside that root. Only the picked layout and the picked recycler view are checked for null.
 * Every other lookup stores null when its id is absent from the layout. isBindable always reports
 * false, and onDestroy returns without releasing any of the stored views.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;
import com.velbeno.gifshow.album.widget.ScaleSizeAdjustableTextView;

import album.report.ScreenUtils;

import album.viewmodel2.ElveNorViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every view reference lives in the base class. This subclass only decides which layout ids feed
 * which setter.
 */
public final class BottomOptSelectedContainerViewBinder extends AbsSelectedContainerViewBinder {
    public BottomOptSelectedContainerViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }
    @Override
    public void bindViews(@NotNull View rootView) {
        // The Kotlin Intrinsics check throws at once on a null rootView, before any lookup runs.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        setClockIcon((ImageView)rootView.findViewById(R.id.clock_icon));
        // The picked layout is treated as required. checkNotNullExpressionValue throws when the
        // layout lacks this id, rather than storing null.
        View findViewById = rootView.findViewById(R.id.picked_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.picked_layout)");
        setPickedLayout(findViewById);
        setPickedBackgroundLayout(rootView.findViewById(R.id.picked_background_layout));
        // The null check runs before the cast below. A missing id therefore fails on the check,
        // and a view of another type fails with ClassCastException at the cast.
        View view = rootView.findViewById(R.id.picked_recycler_view);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.picked_recycler_view)");
        setPickedRecyclerView((AlbumSelectRecyclerView)view);
        // From here on each result goes straight to its setter, so a missing id stores null and a
        // wrong view type throws ClassCastException.
        setDurationText((ScaleSizeAdjustableTextView)rootView.findViewById(R.id.selected_duration));
        setDescriptionText((ScaleSizeAdjustableTextView)rootView.findViewById((int)R.id.selected_des));
        setNextButton((Button)rootView.findViewById(R.id.next_step));
        setCustomTitleArea((FrameLayout)rootView.findViewById(R.id.custom_title_area));
        setTitleWrapper(rootView.findViewById(R.id.title_tv_wrapper));
        setRightContainer(rootView.findViewById(R.id.right_container));
        setRightContainerBg(rootView.findViewById(R.id.right_container_bg));
        setChoiceCircleLayout(rootView.findViewById(R.id.choice_circle_layout));
        setChoiceCircle((TextView)rootView.findViewById(R.id.choice_circle));
        setChoiceText((TextView)rootView.findViewById(R.id.choice_text));
        setLineDivide(rootView.findViewById(R.id.line_divide));
        setSingleMultiSelectLayout(rootView.findViewById(R.id.single_multi_select_layout));
        setSingleMultiSelectIcon(rootView.findViewById(R.id.single_multi_select_icon));
        setSingleMultiSelectText((TextView)rootView.findViewById(R.id.single_multi_select_text));
        setSelectedContainerItemButton(rootView.findViewById(R.id.selected_container_item_button));
        setButtonClickView(rootView.findViewById(R.id.button_click_view));
    }
    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is named only by its resource number. The null check that follows is what
        // lets the method keep its @NotNull return.
        View inflate = ScreenUtils.inflateWithInflater(inflater, 2131559139, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026om_opt, container, false)");
        return inflate;
    }
    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        // Returns false for every view model, null included.
        return false;
    }
    @Override
    public void onDestroy() {
    }
}
