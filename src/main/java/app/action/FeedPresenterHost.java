/*
 * Extends BaseLifecycleCallback with feed hooks: footer and main PresenterV2 getters, a loading
 * flag, a mode lookup, an item check, and loadFeed, which streams a Response2 of Item from paging
 * numbers, a source string and an extras map.
 */
package app.action;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import app.model.Item;
import response.Response2;
import app.lifecycle.BaseLifecycleCallback;

public interface FeedPresenterHost extends BaseLifecycleCallback {

    int resolveMode(boolean b);

    PresenterV2 getFooterPresenter();

    PresenterV2 getPresenter();

    boolean isLoading();

    Observable<Response2<Item>> loadFeed(int index, int max, int total, String source, Map<String, Object> extras);

    boolean checkItems(List<Object> items, boolean force);
}
