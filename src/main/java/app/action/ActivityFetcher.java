package app.action;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;

import mh2.t_2;

/**
 * Looks up a result for one activity and use case between start and end.
 */
public interface ActivityFetcher extends Marker {

    t_2<Object> fetchResult(GifshowActivity activity, String useCase, long start, long end);
}
