/*
 * Declares what an overlay provider offers for a feed. It loads the feed's overlay items
 * asynchronously as an Observable list, binds a loaded list to a controller view, builds a holder
 * for one item by its type, and opens a detail panel inside a given container.
 */
package hybrid.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.exception.Marker;

import com.kwai.framework.model.feed.BaseFeed;

import feed.ui.FeedPanel;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import overlay.OverlayHolder;
import overlay.OverlayItem;

public interface FeedOverlayPlugin extends Marker {
    Observable<List<OverlayItem>> loadItems(int source, BaseFeed baseFeed, int mode);

    Object bindItems(View controllerView, FragmentActivity baseFragment, Object baseFeed, List<OverlayItem> items);

    OverlayHolder createView(Context context, int type, OverlayItem overlayItem);

    FeedPanel showDetail(Activity activity, BaseFeed baseFeed, FrameLayout container, Callable<Rect> callable, Observable<Object> observable, View view, @Deprecated VoteSelectListener voteSelectListener, int mode);
}
