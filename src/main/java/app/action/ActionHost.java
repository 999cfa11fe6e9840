/*
 * Declares a host for photo actions: uploading and publishing files from a GifshowActivity,
 * opening a sheet or panel, releasing context-bound resources, and reactive queries for state,
 * counts, tokens, pages, items and paging info. Most reads return RxJava Observables; observeState
 * returns a Single, so it emits one value or an error.
 */
package app.action;

import android.content.Context;
import android.util.Pair;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.File;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Observable;

import app.callback5.ActivityResultListener;
import query.QueryResult;
import footer.FooterComponent;
import page.PageInfo;
import segment.IccSegmentIdentifier;
import listener.Listener;

public interface ActionHost extends Marker {
    void uploadFile(String key, GifshowActivity activity, File file, String caption);

    void setTag(String tag);

    Single<Boolean> observeState();

    void openSheet(Context context, IccSegmentIdentifier iccSegmentIdentifier);

    boolean isSupported(QPhoto photo);

    Observable<Long> loadCount(boolean flag);

    Observable<QueryResult> queryState(String str, int index);

    /**
     * The eight arguments are positional and three are Strings, so callers must keep key, caption
     * and absolutePath in this order.
     */
    void publish(String key, GifshowActivity activity, File cameraFolder, boolean forceTrim, int facingType, String caption, String absolutePath, FooterComponent footerComponent);

    Observable<String> getToken();

    void addListener(Listener listener);

    /**
     * loadPage takes an index plus a start and end bound and emits the matching items as one list.
     */
    Observable<List<Object>> loadPage(int index, int start, int end);

    /**
     * Each emitted Pair joins a QueryResult with an Integer for the given timestamp.
     */
    Observable<Pair<QueryResult, Integer>> findPair(long timestamp);

    Observable<Object> fetchItem(int index);

    void release(Context context);

    Observable<Boolean> checkEnabled();

    void showPanel(GifshowActivity activity, int flags, ActivityResultListener listener);

    Observable<PageInfo> loadInfo();

    Observable<Integer> getTotalCount();
}
