/*
 * Builds the cells of a comment video picker grid. Each cell is a plain square view whose
 * presenter paints it in the bound video's colour. A tap finishes the hosting activity with
 * RESULT_OK and an intent that carries the video and the picker type's value. The fragment type
 * given at construction is shared by every cell.
 */
package selectadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.video.comment.fragment.FragmentType;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;

/**
 * The comment video picker's grid: a square cell per video, in the video's cover colour. Tapping
 * one picks it: the page finishes with the video (and the picker's type) as its result.
 */
public final class VideoCommentSelectAdapter extends BaseAdapter2<QPhoto> {
    public static final String RESULT_PHOTO = "photo";
    public static final String RESULT_TYPE = "type";

    private final FragmentType fragmentType;

    public VideoCommentSelectAdapter(FragmentType fragmentType) {
        this.fragmentType = fragmentType;
    }

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        View cell = new SquareView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every view type gets the same holder, and CellPresenter reads the cell's QPhoto through
        // injection.
        return new AdapterViewHolder(cell, new CellPresenter());
    }

    private final class CellPresenter extends PresenterV2 {
        @Override
        public void onBind() {
            QPhoto photo = (QPhoto) injectByClass(QPhoto.class);
            View cell = getRootView();
            cell.setBackgroundColor(photo.getColor());
            cell.setOnClickListener(v -> {
                Activity activity = getActivity();
                // A cell that has no activity ignores the tap, since there is no page to finish.
                if (activity == null) {
                    return;
                }
                // The caller reads the video under "photo" and the type under "type". Each bind
                // sets a new listener, so a rebound cell reports its new video.
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra(RESULT_PHOTO, photo)
                        .putExtra(RESULT_TYPE, fragmentType.getType()));
                activity.finish();
            });
        }
    }

    /** As tall as it is wide. */
    private static final class SquareView extends View {
        SquareView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as both specs makes the height follow the width, so a column
            // 300px wide gives a cell 300px tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
