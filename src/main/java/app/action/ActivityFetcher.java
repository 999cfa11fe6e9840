/*
 * Declares one fetch that emits results for an activity, a use-case string and a start-to-end
 * range of longs.
 */
package app.action;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

public interface ActivityFetcher extends Marker {

    Observable<Object> fetchResult(GifshowActivity activity, String useCase, long start, long end);
}
