package adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter of the album lists: items of type T shown in holders of type VH. The view
 * binders receive it in onBindViewHolder.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
