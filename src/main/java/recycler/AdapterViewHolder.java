package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * A list row and the presenter that fills it.
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {
    public final PresenterV2 presenter;

    public AdapterViewHolder(View itemView, PresenterV2 presenter) {
        super(itemView);
        this.presenter = presenter;
    }
}
