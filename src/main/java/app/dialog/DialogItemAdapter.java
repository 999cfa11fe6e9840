/*
 * Lists a KSDialog builder's items as text rows and marks the row at the builder's selected index
 * as selected. Rows are inflated from the builder's item layout and must contain a TextView with
 * the item id. The adapter reads items, layout and selection from the builder on every call and
 * keeps no copy of them.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.dialog.KSDialog;

public class DialogItemAdapter extends RecyclerView.Adapter {

    public final KSDialog.Builder builder;

    public DialogItemAdapter(final KSDialog.Builder builder) {
        this.builder = builder;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(builder.itemLayoutRes, parent, false);


        final DialogItemHolder viewHolder =
                new DialogItemHolder(itemView);
        // The click handler is attached once per created holder and looks up the position at tap
        // time, so recycled rows still report their current position.
        itemView.setOnClickListener(new DialogItemClickListener(this, viewHolder));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        final DialogItemHolder itemHolder = (DialogItemHolder) holder;

        final View itemView = itemHolder.itemView;
        final TextView textView = (TextView) itemView.findViewById(R.id.item);

        textView.setText((CharSequence) builder.getItems().get(position));


        textView.setSelected(position == builder.selectedIndex);

    }

    @Override
    public int getItemCount() {
        return builder.getItems().size();
    }
}
