/*
 * Holds the views of a media grid page for one fragment: the content root, the recycler view, an
 * empty-state layout with its icon, text and hint, an error view, a loading view, two action
 * buttons and a bottom bar. Views are only stored and handed back; no view is shown, hidden or
 * filled here. bindBaseViews records the root as the content view. Setters under the layout's
 * names write the same fields as the generic setters, so either naming fills a slot. Every
 * IAlbumViewBinder hook goes to DefaultImpls.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album.widget.LoadingView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

public abstract class AbsElveNorFragmentViewBinder implements IAlbumViewBinder {

    @NotNull
    public final Fragment fragment;

    public AbsElveNorFragmentViewBinder(@NotNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set by setContentView or by bindBaseViews; the latter stores the whole root it is given.
     */
    @Nullable public View contentView;
    /**
     * Filled by setRecyclerView or setAlbumViewList; both write this one field.
     */
    @Nullable public RecyclerView recyclerView;
    /**
     * setEmptyView and setNoFileLayout both write here; the latter also stores the same layout in
     * noFileLayout.
     */
    @Nullable public View emptyView;
    /**
     * Also written by setNoFileText, so getTitleView returns the empty-state text when the layout
     * binds it that way.
     */
    @Nullable public TextView titleView;
    @Nullable public View errorView;
    /**
     * setNoFileIcon writes here too, so getImageView returns that icon.
     */
    @Nullable public ImageView imageView;
    /**
     * Typed as the album LoadingView widget rather than a plain View.
     */
    @Nullable public LoadingView loadingView;
    /**
     * setNoFileSubText writes here as well, so getHintView returns the empty-state sub text.
     */
    @Nullable public TextView hintView;
    /** Asks for the album permission again when it was refused. */
    @Nullable public View openPermissionBtn;
    /** Leads to exporting assets when the album is empty. */
    @Nullable public View exportAssetBtn;
    @Nullable public LinearLayout bottomBar;

    @Nullable
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Nullable
    public final View getEmptyView() {
        return emptyView;
    }

    public final void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    @Nullable
    public final View getErrorView() {
        return errorView;
    }

    public final void setErrorView(@Nullable View errorView) {
        this.errorView = errorView;
    }

    @Nullable
    public final LoadingView getLoadingView() {
        return loadingView;
    }

    public final void setLoadingView(@Nullable LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Nullable
    public final ImageView getImageView() {
        return imageView;
    }

    public final void setImageView(@Nullable ImageView imageView) {
        this.imageView = imageView;
    }

    @Nullable
    public final LinearLayout getBottomBar() {
        return bottomBar;
    }

    public final void setBottomBar(@Nullable LinearLayout bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Nullable
    public final TextView getHintView() {
        return hintView;
    }

    public final void setHintView(@Nullable TextView hintView) {
        this.hintView = hintView;
    }

    public final void setOpenPermissionBtn(@Nullable View openPermissionBtn) {
        this.openPermissionBtn = openPermissionBtn;
    }

    public final void setExportAssetBtn(@Nullable View exportAssetBtn) {
        this.exportAssetBtn = exportAssetBtn;
    }

    @Nullable
    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(@Nullable View contentView) {
        this.contentView = contentView;
    }

    // Falls back to the interface's default implementations.
    @Override
    public boolean isBindable(@Nullable ViewModel model) {
        return IAlbumViewBinder.DefaultImpls.isBindable(this, model);
    }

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

    // The default grid page's slots, under the names its layout gives them.
    @Nullable public LinearLayout noFileLayout;

    /** Binds what every grid layout has: its root is the content view. */
    public void bindBaseViews(@NotNull View rootView) { contentView = rootView; }
    public final void setAlbumViewList(@Nullable RecyclerView view) { recyclerView = view; }
    public final void setNoFileText(@Nullable TextView view) { titleView = view; }
    public final void setNoFileSubText(@Nullable TextView view) { hintView = view; }
    public final void setNoFileIcon(@Nullable ImageView view) { imageView = view; }
    /**
     * Fills two fields at once, so the layout is reachable as a LinearLayout through noFileLayout
     * and as the generic empty view through getEmptyView.
     */
    public final void setNoFileLayout(@Nullable LinearLayout view) { noFileLayout = view; emptyView = view; }
    /**
     * Writes openPermissionBtn, the same field as setOpenPermissionBtn; whichever runs last wins.
     */
    public final void setOpenPermissionButton(@Nullable View view) { openPermissionBtn = view; }
    /**
     * Same pairing for exportAssetBtn and setExportAssetBtn.
     */
    public final void setExportAssetButton(@Nullable View view) { exportAssetBtn = view; }
}
