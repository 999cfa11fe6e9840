/*
 * Declares the photo-action contract: sending a three-string request, handling click and long
 * click on a QPhoto with its activity tag, reporting readiness, and building a transformer that
 * maps an Object stream to QPhoto results for a named action.
 */
package app.action;

import android.os.Bundle;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import tag.ActivityTagIcon;

public interface ActionCallbacks extends Marker {

    Observable<Object> sendRequest(String str1, String str, String str2);

    void onItemClick(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull QPhoto qPhoto, @androidx.annotation.NonNull ActivityTagIcon activityTag);

    boolean isReady();

    /**
     * The returned transformer is applied to an Observable of Object and yields QPhoto items;
     * photo, action and args configure it.
     */
    ObservableTransformer<Object, QPhoto> requestAction(QPhoto photo, String action, Bundle args);

    void onItemLongClick(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull QPhoto qPhoto, @androidx.annotation.NonNull ActivityTagIcon activityTag);

    /**
     * Callback2 only reports whether an operation ended in success or failure, with no payload.
     */
    interface Callback2 {
        void onSuccess();

        void onFailure();
    }
}
