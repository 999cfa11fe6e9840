/*
 * Minimal RecyclerView.ViewHolder that wraps an item view and adds no fields or binding logic.
 */
package app.pager2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PageViewHolder extends RecyclerView.ViewHolder {

    public PageViewHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
