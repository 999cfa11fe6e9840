/*
 * Handles a tap on a dialog item: it records the tapped position as the selection, reports it to
 * the builder's item click listener, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.Objects;

public final class DialogItemClickListener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final DialogItemHolder holder;

    public DialogItemClickListener(final DialogItemAdapter adapter,
                                   final DialogItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        final DialogItemAdapter adapter = this.adapter;
        final DialogItemHolder holder = this.holder;
        {
            Objects.requireNonNull(adapter);
            // If the holder is not bound at tap time, getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), and that value is passed on.
            final int position = holder.getAdapterPosition();

            final KSDialog.Builder builder = adapter.builder;
            final KSDialog dialog = builder.dialog;
            builder.selectItem(position);

            builder.itemClickListener.onIndex(dialog, v, position);
            dialog.dismiss(4);
        }
    }
}
