/*
 * Plain view holder for one dialog item row. The adapter finds its text view on each bind.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DialogItemHolder extends RecyclerView.ViewHolder {

    public DialogItemHolder(@androidx.annotation.NonNull final View itemView) {
        super(itemView);
    }
}
