/*
 * Declares media import and sharing entry points: playing music, opening a path with a
 * VideoContext, picking album items, files or images, checking permission, sharing to friends or
 * silently, and building several Intents for an Activity. Picking and checking return Observables,
 * while shareToFriends hands its Intent to a ResultCallback. pickAndShare requires non-null
 * ImportParams.
 */
package app.action;

import android.app.Activity;
import android.content.Intent;

import app.exception.Marker;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.models.AlbumMedia;

import java.util.List;

import io.reactivex.Observable;
import params.ImportParams;
import app.media.AlbumItem;

public interface ShareLauncher extends Marker {

    void playMusic(Activity activity, String musicId, String name, MusicType musicType);

    void openWith(Activity activity, String path, String musicId, VideoContext source, boolean fromDetail);

    Observable<Intent> pickAndShare(GifshowActivity activity, List<AlbumItem> items, boolean isCamera, @androidx.annotation.NonNull ImportParams params);

    /**
     * firstFrameSave is a boxed Boolean and so can be passed as null, unlike the primitive flags;
     * callers must keep the order of the five positional Strings.
     */
    void shareToFriends(androidx.fragment.app.FragmentActivity fragmentActivity, List<AlbumItem> items, boolean isCamera, String source, String putForMagicEmoji, String ijkMediaExtraKeyDownloadStatusCode, Boolean firstFrameSave, boolean fromDetail, boolean fromNewUpload, ResultCallback callback);

    Observable<Intent> pickFiles(GifshowActivity activity, List<String> items, int params, ImportParams.Callback callbackParams);

    Observable<Boolean> pickImages(GifshowActivity activity, List<String> items, int sourceType, ImportParams.Callback callback);

    Observable<Boolean> checkPermission(GifshowActivity activity, List<AlbumItem> items, boolean fromCamera, ImportParams params);

    /**
     * Like shareToFriends but with no callback, so the caller gets no Intent back.
     */
    void shareSilently(androidx.fragment.app.FragmentActivity fragmentActivity, List<AlbumItem> items, boolean fromCamera, String id, String trackId, String ijkMediaExtraKeyDownloadStatusCode, Boolean broadcastAfterCapture, boolean quiz);

    Intent createShareIntent(Activity activity);

    Intent createIntent(Activity activity);

    /**
     * buildIntent mixes four booleans with three Strings, so argument order matters when adding
     * options.
     */
    Intent buildIntent(Activity activity, int magicFilterId, boolean videoSelected, boolean startCamera, boolean editOnly, List<AlbumMedia> mediaItems, String caption, String closeSource, String cameraFolder, boolean filterMaterialAlbum);

    /**
     * ResultCallback receives the Intent produced by shareToFriends.
     */
    interface ResultCallback {
        void onResult(Intent intent);
    }
}
