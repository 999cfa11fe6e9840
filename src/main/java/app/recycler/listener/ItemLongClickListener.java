/*
 * Reports a long press on a RecyclerView item with its view, position and holder.
 */
package app.recycler.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemLongClickListener<VH extends RecyclerView.ViewHolder> {
    void onItemLongClick(View view, int position, VH holder);
}
