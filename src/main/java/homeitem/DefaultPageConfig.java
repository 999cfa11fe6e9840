package homeitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.kwai.kling.R;
import com.velbeno.gifshow.entity.QPhoto;

import pageconfig.RecyclerPageConfig;

/**
 * The home grid's adapter in the default style: each photo is a cell of its cover's colour
 * (the placeholder colour where it has none), as high as the photo at the column's width, with a
 * small gap around it.
 */
public class DefaultPageConfig extends RecyclerPageConfig<QPhoto> {
    public final HomeItemFragment fragment;

    public DefaultPageConfig(HomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        int gap = parent.getResources().getDimensionPixelSize(R.dimen.home_grid_cell_gap);
        params.setMargins(gap, gap, gap, gap);
        cell.setLayoutParams(params);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QPhoto photo = getItem(position);
        View cell = holder.itemView;
        int color = photo == null ? 0 : photo.getColor();
        cell.setBackgroundColor(color != 0 ? color : cell.getContext().getColor(R.color.home_picture_placeholder));
        ItemLayoutHelper helper = fragment.streamState.itemLayoutHelper;
        if (helper != null) {
            cell.getLayoutParams().height = helper.getItemHeight(position);
        }
        bindCell(cell, position);
    }

    /** Further styling of a bound cell; none in the default style. */
    public void bindCell(View cell, int position) {
    }
}
