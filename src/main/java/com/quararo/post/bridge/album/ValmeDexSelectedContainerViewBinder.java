/*
 * Binds the selected-items container. bindViews looks up about twenty children by id, including
 * the picked list and its layouts, the duration and description texts, the next-step button, the
 * title and right-side areas, the choice circle, and the single/multi select controls, and passes
 * each to a matching setter on the base binder. createView inflates through ScreenUtils, and
 * isBindable returns false. onDestroy has an empty body, so the references set in bindViews stay
 * in place after it runs.
 */
package com.quararo.post.bridge.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.album.viewbinder.AbsSelectedContainerViewBinder;
import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album.report.ScreenUtils;

import androidx.lifecycle.ViewModel;

public final class ValmeDexSelectedContainerViewBinder extends AbsSelectedContainerViewBinder {

    public ValmeDexSelectedContainerViewBinder(@NotNull Fragment fragment) {
        super(fragment);
    }


    @Override
    public void bindViews(@NotNull View rootView) {


        setClockIcon(rootView.findViewById(R.id.clock_icon));

        // The view is kept in a local but is used only for the setter call that follows.
        View pickedLayout = rootView.findViewById(R.id.picked_layout);
        setPickedLayout(pickedLayout);

        setPickedBackgroundLayout(rootView.findViewById(R.id.picked_background_layout));

        // The lookup returns a plain View, and the next line casts it to AlbumSelectRecyclerView.
        View pickedRecyclerView = rootView.findViewById(R.id.picked_recycler_view);

        // The cast throws ClassCastException if the view has another type. A null from a missing
        // id passes through the cast unchanged.
        setPickedRecyclerView((AlbumSelectRecyclerView) pickedRecyclerView);

        setSelectedDuration(rootView.findViewById(R.id.selected_duration));

        setSelectedDes(rootView.findViewById(R.id.selected_des));

        // The next-step view is bound in the same way as the rest, as a plain lookup result.
        setNextStep(rootView.findViewById(R.id.next_step));

        setCustomTitleArea(rootView.findViewById(R.id.custom_title_area));

        setTitleTvWrapper(rootView.findViewById(R.id.title_tv_wrapper));

        setRightContainer(rootView.findViewById(R.id.right_container));

        setRightContainerBg(rootView.findViewById(R.id.right_container_bg));

        setChoiceCircleLayout(rootView.findViewById(R.id.choice_circle_layout));

        setChoiceCircle(rootView.findViewById(R.id.choice_circle));

        setChoiceText(rootView.findViewById(R.id.choice_text));

        setLineDivide(rootView.findViewById(R.id.line_divide));

        // The single/multi select layout, icon and text are bound as three separate views.
        setSingleMultiSelectLayout(rootView.findViewById(R.id.single_multi_select_layout));

        setSingleMultiSelectIcon(rootView.findViewById(R.id.single_multi_select_icon));

        setSingleMultiSelectText(rootView.findViewById(R.id.single_multi_select_text));

        setSelectedContainerItemButton(rootView.findViewById(R.id.selected_container_item_button));

        // This is the last child bound. Every earlier lookup goes to its setter in the same way.
        setButtonClickView(rootView.findViewById(R.id.button_click_view));

    }

    /**
     * The body is empty, so nothing is cleared or released here.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isBindable(ViewModel viewModel) {
        // Returns false for any view model.
        return false;
    }

    @NotNull
    @Override
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through ScreenUtils with the container and a false flag.
        return ScreenUtils.inflateWithInflater(inflater, 2131558976, container, false);
    }
}
