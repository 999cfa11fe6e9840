package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the row view; the adapter looks up the text view each time it binds.
 */
public class DialogItemHolder extends RecyclerView.ViewHolder {

    public DialogItemHolder(@g0.a_2 final View itemView) {
        super(itemView);
    }
}
