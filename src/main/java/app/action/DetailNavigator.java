/*
 * Declares ways to open a detail screen: launching from a Bundle, or from a Serializable with
 * either a position or a tag plus flags, with results reported back through an
 * ActivityResultListener.
 */
package app.action;

import android.app.Activity;
import android.os.Bundle;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.Serializable;

import app.callback5.ActivityResultListener;

public interface DetailNavigator extends Marker {
    void launchWith(Activity activity, Bundle bundle);

    void openDetail(GifshowActivity activity, Serializable serializable, int position, ActivityResultListener listener);

    void openDetailWithTag(GifshowActivity activity, Serializable serializable, String tag, int flags, ActivityResultListener listener);
}
