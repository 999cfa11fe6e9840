/*
 * Plain RecyclerView holder that only keeps the item view passed in, with no fields of its own.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
