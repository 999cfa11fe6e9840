/*
 * Listener for the album main page. Most callbacks default to empty bodies, so implementers
 * override only the events they need. shouldHandleKey defaults to declining. onFirstDataRender
 * logs, and finishWithResult returns the chosen items to the caller of the activity.
 */
package album2;

import android.app.Activity;
import android.content.Intent;

import app.media.AlbumItem;
import app.page3.PageLifecycleListener;
import app.startup2.LogOptFlag;
import selection.SelectionState;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.io.Serializable;
import java.util.List;

public interface MainEventListener extends PageLifecycleListener {

    default void onStateChanged() {
    }

    default void onMediaListChanged(List<AlbumItem> list, boolean hasMore, String append, String replace, String clear) {
    }

    default void onSelectionChanged(boolean selected, boolean hasItems) {
    }

    @Deprecated
    default void onMediaChanged(AlbumMedia media, String action) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onEventReceived(SelectionState event) {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * Returns false by default, leaving every key unhandled.
     */
    default boolean shouldHandleKey(int keyCode) {
        return false;
    }

    default void onRefreshChanged(boolean isRefreshing) {
    }

    default void onFirstDataRender() {
        // Logs only when LogOptFlag.logOptFlag is nonzero.
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("IMainEventListener", "onFirstDataRenderFinish");
        }
    }

    default void finishWithResult(@androidx.annotation.NonNull List<AlbumItem> items, Activity activity) {
        // With a null activity the call returns without setting a result or finishing.
        if (activity == null)
            return;
        Intent intent = new Intent();
        // The list is cast to Serializable, so the List passed in must be serializable or the cast
        // throws ClassCastException.
        intent.putExtra("album_data_list", (Serializable) items);
        // The result is set before finish, so the caller receives RESULT_OK with the list under
        // "album_data_list".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
