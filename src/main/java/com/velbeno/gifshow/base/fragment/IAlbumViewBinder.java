/*
 * Contract for binders of an album page or list item. createView makes the root view, then
 * bindViews pulls the views it needs out of that root; the remaining hooks cover view-model
 * checks, recycling, sizing and list binding. Each default that has a DefaultImpls counterpart
 * forwards to a static method taking the binder as $this. Callers that use DefaultImpls directly
 * therefore get the same behaviour as a binder that does not override.
 */
package com.velbeno.gifshow.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ItemAdapter;

/**
 * Builds and binds the views of one album page or list item. DefaultImpls holds the bodies that
 * implementations fall back to.
 */
public interface IAlbumViewBinder {
    @NotNull
    View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void bindViews(@NotNull View rootView);

    default void onViewCreated(@NotNull View rootView) {
    }

    default void onDestroy() {
    }

    /**
     * By default no view model, null included, is bindable, so a binder that handles one has to
     * override this.
     */
    default boolean isBindable(@Nullable ViewModel model) {
        return DefaultImpls.isBindable(this, model);
    }

    default void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewRecycled(this, viewHolder);
    }

    /**
     * The default leaves the item view's height untouched; a binder whose items need sizing must
     * override it.
     */
    default void adjustItemView(@NotNull View itemView, int height) {
        DefaultImpls.adjustItemView(this, itemView, height);
    }

    default void applyWidth(@NotNull View rootView, int width) {
        DefaultImpls.applyWidth(this, rootView, width);
    }

    /**
     * The default ignores the adapter, position, payloads and model, so a list binder that should
     * refresh its views on bind must override it.
     */
    default <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull ItemAdapter<T, VH> adapter,
            int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        DefaultImpls.onBindViewHolder(this, adapter, position, payloads, model);
    }

    /**
     * A binder binds no view model unless it says so, and leaves sizes and holders as they are.
     */
    final class DefaultImpls {
        /**
         * The private constructor stops other classes from making instances; only the static
         * methods are used.
         */
        private DefaultImpls() {
        }

        public static boolean isBindable(@NotNull IAlbumViewBinder $this, @Nullable ViewModel model) {
            return false;
        }

        public static void onViewRecycled(@NotNull IAlbumViewBinder $this, @NotNull RecyclerView.ViewHolder viewHolder) {
        }

        public static void adjustItemView(@NotNull IAlbumViewBinder $this, @NotNull View itemView, int height) {
        }

        public static void applyWidth(@NotNull IAlbumViewBinder $this, @NotNull View rootView, int width) {
        }

        public static <T, VH extends RecyclerView.ViewHolder> void onBindViewHolder(@NotNull IAlbumViewBinder $this,
                @NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads,
                @Nullable ViewModel model) {
        }
    }
}
