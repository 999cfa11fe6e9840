/*
 * Base class for the binder of the album's selected-items area. It holds the owning fragment plus
 * slots for the picked list and layout, choice text and circle, next button, title, duration and
 * description texts, the single/multi-select toggle parts and the right-hand container. Subclasses
 * store views through the setters. The extra setters at the end write the same fields as
 * setDurationText, setDescriptionText, setNextButton and setTitleWrapper, so whichever call runs
 * last wins. Width, bindability, recycling and item binding go to the interface defaults.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;
import com.velbeno.gifshow.album.widget.ScaleSizeAdjustableTextView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsSelectedContainerViewBinder implements IAlbumViewBinder {

    /**
     * This field has no nullability annotation, and its setter demands a non-null value. It is
     * null until that setter runs.
     */
    public AlbumSelectRecyclerView pickedRecyclerView;
    /**
     * Like pickedRecyclerView, this starts null and is set only through a setter that takes a
     * non-null view.
     */
    public View pickedLayout;

    @Nullable
    public TextView choiceText;

    @Nullable
    public View choiceCircleLayout;

    @Nullable
    public TextView choiceCircle;

    @Nullable
    public FrameLayout customTitleArea;

    @Nullable
    public Button nextButton;

    @Nullable
    public View pickedBackgroundLayout;

    @Nullable
    public View lineDivide;

    @Nullable
    public ImageView clockIcon;

    /**
     * 多选按钮
     */
    @Nullable
    public View singleMultiSelectLayout;

    /**
     * This is a part of the toggle along with singleMultiSelectLayout. Of the three toggle slots,
     * only the layout has a getter.
     */
    @Nullable
    public View singleMultiSelectIcon;

    @Nullable
    public TextView singleMultiSelectText;

    @Nullable
    public View rightContainer;

    @Nullable
    public View rightContainerBg;


    @Nullable
    public View selectedContainerItemButton;

    @Nullable
    public View buttonClickView;

    @Nullable
    public View titleWrapper;

    @Nullable
    public ScaleSizeAdjustableTextView durationText;

    @Nullable
    public ScaleSizeAdjustableTextView descriptionText;

    /**
     * This is the only field assigned at construction.
     */
    @NotNull
    public final Fragment fragment;


    /**
     * Only the fragment is required. Every view slot starts null and is filled later by setters.
     */
    public AbsSelectedContainerViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callers must pass a non-null list. Most other setters here accept null so that a slot can be
     * cleared.
     */
    public final void setPickedRecyclerView(@NotNull AlbumSelectRecyclerView pickedRecyclerView) {
        this.pickedRecyclerView = pickedRecyclerView;
    }

    public final void setPickedLayout(@NotNull View pickedLayout) {
        this.pickedLayout = pickedLayout;
    }

    public final void setChoiceText(@Nullable TextView choiceText) {
        this.choiceText = choiceText;
    }

    public final void setNextButton(@Nullable Button nextButton) {
        this.nextButton = nextButton;
    }

    public final void setCustomTitleArea(@Nullable FrameLayout customTitleArea) {
        this.customTitleArea = customTitleArea;
    }

    public final void setPickedBackgroundLayout(@Nullable View pickedBackgroundLayout) {
        this.pickedBackgroundLayout = pickedBackgroundLayout;
    }

    public final void setChoiceCircleLayout(@Nullable View choiceCircleLayout) {
        this.choiceCircleLayout = choiceCircleLayout;
    }

    public final void setChoiceCircle(@Nullable TextView choiceCircle) {
        this.choiceCircle = choiceCircle;
    }

    public final void setSelectedContainerItemButton(@Nullable View selectedContainerItemButton) {
        this.selectedContainerItemButton = selectedContainerItemButton;
    }

    public final void setButtonClickView(@Nullable View buttonClickView) {
        this.buttonClickView = buttonClickView;
    }

    public final void setClockIcon(@Nullable ImageView clockIcon) {
        this.clockIcon = clockIcon;
    }

    public final void setLineDivide(@Nullable View lineDivide) {
        this.lineDivide = lineDivide;
    }

    public final void setRightContainer(@Nullable View rightContainer) {
        this.rightContainer = rightContainer;
    }

    public final void setRightContainerBg(@Nullable View rightContainerBg) {
        this.rightContainerBg = rightContainerBg;
    }

    public final void setTitleWrapper(@Nullable View titleWrapper) {
        this.titleWrapper = titleWrapper;
    }

    public final void setDescriptionText(@Nullable ScaleSizeAdjustableTextView descriptionText) {
        this.descriptionText = descriptionText;
    }

    public final void setDurationText(@Nullable ScaleSizeAdjustableTextView durationText) {
        this.durationText = durationText;
    }

    @Nullable
    public final Button getNextButton() {
        return nextButton;
    }

    @Nullable
    public final View getRightContainer() {
        return rightContainer;
    }

    public final void setSingleMultiSelectLayout(@Nullable View singleMultiSelectLayout) {
        this.singleMultiSelectLayout = singleMultiSelectLayout;
    }

    public final void setSingleMultiSelectIcon(@Nullable View singleMultiSelectIcon) {
        this.singleMultiSelectIcon = singleMultiSelectIcon;
    }

    public final void setSingleMultiSelectText(@Nullable TextView singleMultiSelectText) {
        this.singleMultiSelectText = singleMultiSelectText;
    }

    @Nullable
    public final View getSingleMultiSelectLayout() {
        return singleMultiSelectLayout;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel viewModel) {
        return IAlbumViewBinder.DefaultImpls.isBindable(this, viewModel);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        IAlbumViewBinder.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void applyWidth(@NotNull View rootView, int type) {
        // The second argument is named type here, while the item binder's override names it width.
        // This class keeps the interface default.
        IAlbumViewBinder.DefaultImpls.applyWidth(this, rootView, type);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter, int position,
            @NotNull List<? extends Object> payloads, @Nullable ViewModel viewModel) {
        IAlbumViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, viewModel);
    }


    // The same slots under the names the layout gives them.
    public final void setSelectedDuration(@Nullable ScaleSizeAdjustableTextView view) { durationText = view; }
    public final void setSelectedDes(@Nullable ScaleSizeAdjustableTextView view) { descriptionText = view; }
    public final void setNextStep(@Nullable Button view) { nextButton = view; }
    public final void setTitleTvWrapper(@Nullable View view) { titleWrapper = view; }
}
