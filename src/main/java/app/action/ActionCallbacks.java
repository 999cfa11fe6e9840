package app.action;

import android.os.Bundle;

import app.exception.Marker;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import mh2.t_2;
import mh2.x_2;

import tag.ActivityTagIcon;

public interface ActionCallbacks extends Marker {

    t_2<Object> sendRequest(String str1, String str, String str2);

    /**
     * Click and long-click take the same three annotated arguments; only the gesture differs.
     */
    void onItemClick(@g0.a_2 GifshowActivity gifshowActivity, @g0.a_2 QPhoto qPhoto, @g0.a_2 ActivityTagIcon activityTag);

    boolean isReady();

    x_2<Object, QPhoto> requestAction(QPhoto photo, String action, Bundle args);

    void onItemLongClick(@g0.a_2 GifshowActivity gifshowActivity, @g0.a_2 QPhoto qPhoto, @g0.a_2 ActivityTagIcon activityTag);

    /**
     * Reports outcome only. Neither method carries data or an error.
     */
    interface Callback2 {
        void onSuccess();

        void onFailure();
    }
}
