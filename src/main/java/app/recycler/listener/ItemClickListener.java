/*
 * Reports a tap on a RecyclerView item with its view, position and holder.
 */
package app.recycler.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener<VH extends RecyclerView.ViewHolder> {
    void onItemClick(View view, int position, VH holder);
}
