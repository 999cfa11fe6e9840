/*
 * Holds the views of an album page for one fragment: the layout's slots arrive through setters and
 * are read back through getters or the public fields, with no view lookup done here. The lifecycle
 * calls bindViews, onViewCreated and onDestroy pass on to the selected-container binder whenever
 * one is set, so that binder follows the page's own lifecycle. The item-level hooks and isBindable
 * end in the interface's DefaultImpls helpers. Several setters under the picker layout's names
 * write the same fields as the generic setters, so either set of names fills one slot.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

public abstract class AbsAlbumFragmentViewBinder implements IAlbumViewBinder {

    /**
     * Set once in the constructor; getFragment returns it as is.
     */
    @NotNull public final Fragment fragment;
    @Nullable public View topBar;
    @Nullable public ImageView backButton;
    @Nullable public ViewGroup contentContainer;
    @Nullable public TextView titleView;
    @Nullable public ViewPager viewPager;
    @Nullable public View emptyView;
    @Nullable public View loadingView;
    @Nullable public View bottomBar;
    /**
     * Optional nested binder for the selected-items area; each lifecycle override forwards to it
     * only when it is non-null, so a null value just skips those calls.
     */
    @Nullable public AbsSelectedContainerViewBinder selectedContainerBinder;
    /**
     * Held as a plain View, unlike the TextView footer slot of the item binder; readers use the
     * public field.
     */
    @Nullable public View footerView;

    public AbsAlbumFragmentViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public final View getTopBar() {
        return topBar;
    }

    public final void setTopBar(@Nullable View topBar) {
        this.topBar = topBar;
    }

    @Nullable
    public final ImageView getBackButton() {
        return backButton;
    }

    public final void setBackButton(@Nullable ImageView backButton) {
        this.backButton = backButton;
    }

    @Nullable
    public final ViewGroup getContentContainer() {
        return contentContainer;
    }

    public final void setContentContainer(@Nullable ViewGroup contentContainer) {
        this.contentContainer = contentContainer;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    @Nullable
    public final ViewPager getViewPager() {
        return viewPager;
    }

    public final void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Nullable
    public final AbsSelectedContainerViewBinder getSelectedContainerBinder() {
        return selectedContainerBinder;
    }

    @Nullable
    public final View getEmptyView() {
        return emptyView;
    }

    public final void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * The loading slot has only a setter, so callers read loadingView straight from the public
     * field.
     */
    public final void setLoadingView(@Nullable View loadingView) {
        this.loadingView = loadingView;
    }

    @Nullable
    public final View getBottomBar() {
        return bottomBar;
    }

    public final void setBottomBar(@Nullable View bottomBar) {
        this.bottomBar = bottomBar;
    }

    public final void setFooterView(@Nullable View footerView) {
        this.footerView = footerView;
    }

    @NotNull
    public final Fragment getFragment() {
        return fragment;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel model) {
        // The container binder is asked first, but the value returned here comes only from the
        // interface's default check.
        if (null != selectedContainerBinder) {
            selectedContainerBinder.isBindable(model);
        }
        return IAlbumViewBinder.DefaultImpls.isBindable(this, model);
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        // Same null rule as onViewCreated: binding reaches the selected-container binder only
        // when one is set.
        if (null != selectedContainerBinder) {
            selectedContainerBinder.bindViews(rootView);
        }
    }

    @Override
    public void onViewCreated(@NotNull View rootView) {
        // Without this check, a page that has no selected-items binder would throw when its view
        // is created.
        if (null != selectedContainerBinder) {
            selectedContainerBinder.onViewCreated(rootView);
        }
    }

    @Override
    public void onDestroy() {
        // Passes destruction on to the nested binder so it ends with the page; skipped when none
        // is set.
        if (null != selectedContainerBinder) {
            selectedContainerBinder.onDestroy();
        }
    }

    // Falls back to the interface's default implementations.
    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        IAlbumViewBinder.DefaultImpls.onViewRecycled(this, holder);
    }

    @Override
    public void adjustItemView(@NotNull View itemView, int height) {
        IAlbumViewBinder.DefaultImpls.adjustItemView(this, itemView, height);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter,
            int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        IAlbumViewBinder.DefaultImpls.onBindViewHolder(this, adapter, position, payloads, model);
    }

    // The default picker page's slots, under the names its layout gives them.
    @Nullable public View albumListContainer;
    /**
     * Picker title bar; getTitleBar returns this field, not titleView, so the two title slots stay
     * separate.
     */
    @Nullable public ViewGroup photoPickerTitleBar;
    @Nullable public View albumListDivider;
    @Nullable public View bottomContainer;
    @Nullable public View tabs;
    @Nullable public View previewFrameCover;
    @Nullable public TextView subtitle;

    /**
     * Writes backButton, so getBackButton returns whatever was passed here under the layout's
     * left-button name.
     */
    public final void setLeftBtn(@Nullable ImageView view) { backButton = view; }
    public final void setAlbumListContainer(@Nullable View view) { albumListContainer = view; }
    public final void setPhotoPickerTitleBar(@Nullable ViewGroup view) { photoPickerTitleBar = view; }
    @Nullable public final ViewGroup getTitleBar() { return photoPickerTitleBar; }
    public final void setAlbumListDivider(@Nullable View view) { albumListDivider = view; }
    public final void setBottomContainer(@Nullable View view) { bottomContainer = view; }
    public final void setTabs(@Nullable View view) { tabs = view; }
    public final void setPreviewFrameCover(@Nullable View view) { previewFrameCover = view; }
    /**
     * Fills subtitle, a slot separate from titleView; only this field is written.
     */
    public final void setSubtitle(@Nullable TextView view) { subtitle = view; }
}
