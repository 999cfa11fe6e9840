/*
 * Fades out a selected-item cell on click. It resolves the holder's adapter position and looks up
 * that item in the view model's list. It builds an UnavailableMedia descriptor from the item, then
 * starts one shared alpha animation on the preview image, overlay and label views. The animation
 * listener is given an end callback built from the view model, the descriptor and the position;
 * what runs on finish belongs to those classes. Nothing happens when the position is -1, or when
 * the view model, its item list or the item itself is null.
 */
package app.album.click;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.album.viewbinder.MultiSelectSelectedItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.MultiSelectSelectedItemViewBinder$onInterceptUserEventAlbum$1$1$1;
import com.velbeno.gifshow.album.viewbinder.MultiSelectSelectedItemViewBinder$startAnim$1;
import com.velbeno.gifshow.album.vm.viewdata.DataType;

import java.util.List;

import album.viewmodel2.ElveNorViewModel;
import app.media.AlbumItem;
import app.media.UnavailableMedia;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemClickListener implements View.OnClickListener {

    public final MultiSelectSelectedItemViewBinder binder;
    public final ElveNorViewModel dataSource;

    @Override
    public final void onClick(View view) {
        MultiSelectSelectedItemViewBinder binder = this.binder;
        ElveNorViewModel elveNorViewModel = this.dataSource;
        MultiSelectSelectedItemViewBinder.Companion companion = MultiSelectSelectedItemViewBinder.Companion;
        Intrinsics.checkNotNullParameter(binder, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");

        RecyclerView.ViewHolder holder = binder.getViewHolder();
        // Without a view holder the position defaults to 0, so the first item in the list is used.
        int adapterPosition;
        if (holder != null) {
            adapterPosition = holder.getAdapterPosition();
        } else {
            adapterPosition = 0;
        }
        // -1 is RecyclerView's NO_POSITION, returned when the holder has no current adapter
        // position; such clicks are ignored.
        if (adapterPosition != -1) {
            if (elveNorViewModel != null) {
                List<AlbumItem> items = elveNorViewModel.getItems();
                if (items != null) {
                    AlbumItem albumItem = items.get(adapterPosition);
                    if (albumItem != null) {
                        // The descriptor handed to the end callback carries the item's path, its
                        // position and a numeric type code.
                        UnavailableMedia unavailableMedia = new UnavailableMedia();
                        unavailableMedia.path = albumItem.getPath();
                        unavailableMedia.position = albumItem.getPosition();
                        DataType dataType = albumItem.getDataType();
                        // Type codes: an image gives 0, a video gives 1, and any other data type
                        // gives -1.
                        int type;
                        if (dataType == DataType.IMAGE) {
                            type = 0;
                        } else if (dataType == DataType.VIDEO){
                            type = 1;
                        }else {
                            type = -1;
                        }
                        unavailableMedia.type = type;
                        // This end callback is created now but runs only through the animation
                        // listener set below, tied to this adapter position.
                        MultiSelectSelectedItemViewBinder$onInterceptUserEventAlbum$1$1$1 onAnimEnd = new MultiSelectSelectedItemViewBinder$onInterceptUserEventAlbum$1$1$1(elveNorViewModel, unavailableMedia, adapterPosition);

                        // Animates from full opacity to fully transparent over the binder's
                        // animDuration.
                        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
                        animation.setDuration(binder.animDuration);
                        animation.setAnimationListener(new MultiSelectSelectedItemViewBinder$startAnim$1(binder, onAnimEnd));
                        // The same animation instance is started on each of the three views that
                        // exist; missing views are skipped.
                        CompatImageView albumPreview = binder.getPreviewView();
                        if (albumPreview != null) {
                            AnimationOptimizer.startAnimation(albumPreview, animation);
                        }
                        View v = binder.getOverlayView();
                        if (v != null) {
                            AnimationOptimizer.startAnimation(v, animation);
                        }
                        TextView t = binder.getLabelView();
                        if (t != null) {
                            AnimationOptimizer.startAnimation(t, animation);
                        }
                    }
                }
            }
        }
    }

    public SelectedItemClickListener(MultiSelectSelectedItemViewBinder multiSelectSelectedItemViewBinder, ElveNorViewModel elveNorViewModel) {
        this.binder = multiSelectSelectedItemViewBinder;
        this.dataSource = elveNorViewModel;
    }
}
