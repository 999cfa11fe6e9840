/*
 * Finds which selected album items no longer have a matching MediaStore row and returns their
 * paths. For each item it queries the external images or videos table, chosen by the item's type,
 * for rows whose _data column equals the item's path, newest date_modified first. It then asks the
 * shared album repository to build a media object from the first row. An item that yields no media
 * object is added to the result, and as a Callable the blocking queries run on whichever thread
 * invokes call().
 */
package album.viewmodel2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import albumsdk.AlbumEventTracker;
import app.album.loader.MediaPathUtil;
import app.startup2.LogOptFlag;
import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.velbeno.gifshow.album.repo.AlbumRepoHolder;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AbsentFileFinder implements Callable<List<String>> {
    /**
     * Read as AlbumMedia in call(); its order sets the order of the returned paths, and a path
     * listed twice can be reported twice.
     */
    public final List selectedList;

    public AbsentFileFinder(List list) {
        this.selectedList = list;
    }

    @Override
    public final List<String> call() {
        List<AlbumMedia> list = this.selectedList;
        Intrinsics.checkNotNullParameter(list, "$selectedList");

        ArrayList absentPaths = new ArrayList();
        for (AlbumMedia albumMedia : list) {
            AlbumRepoHolder.AlbumRepository albumRepository = AlbumRepoHolder.repository;
            String path = albumMedia.path;
            Intrinsics.checkNotNullExpressionValue(path, "media.path");
            // Type 0 selects the images table; every other type value is looked up in the videos
            // table.
            boolean isImage = albumMedia.type == 0;
            Intrinsics.checkNotNullParameter(path, "path");
            Cursor cursor = null;
            AlbumMedia lastImageOrVideoFromMediaStore = null;
            if (isImage) {
                try {
                    ContentResolver contentResolver = AlbumEventTracker.INSTANCE.getContext().getContentResolver();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // The path is bound as a selection argument for the single placeholder rather
                    // than written into the SQL text.
                    cursor = MediaInterceptor.query(contentResolver, uri, albumRepository.imageProjection(), "_data=?", new String[]{path}, "date_modified desc");
                    if (cursor != null) {
                        cursor.moveToFirst();
                        lastImageOrVideoFromMediaStore = albumRepository.imageMediaFrom(cursor);
                    }
                } finally {
                    // Runs even when the query or the row conversion throws, so the cursor is
                    // closed before the exception leaves call().
                    MediaPathUtil.closeQuietly(cursor);
                }
            } else {
                try {
                    ContentResolver contentResolver = AlbumEventTracker.INSTANCE.getContext().getContentResolver();
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    cursor = MediaInterceptor.query(contentResolver, uri, albumRepository.videoProjection(), "_data=?", new String[]{path}, "date_modified desc");
                    if (cursor != null) {
                        cursor.moveToFirst();
                        lastImageOrVideoFromMediaStore = albumRepository.videoMediaFrom(cursor);
                    }
                } finally {
                    MediaPathUtil.closeQuietly(cursor);
                }
            }
            // Null here covers both a null cursor and a null result from imageMediaFrom or
            // videoMediaFrom.
            if (lastImageOrVideoFromMediaStore == null) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.a("ElveNorViewModel", "getAbsentFileNameList: did not find path " + albumMedia.path);
                }
                String mediaPath = albumMedia.path;
                Intrinsics.checkNotNullExpressionValue(mediaPath, "media.path");
                absentPaths.add(mediaPath);
            }
        }
        return absentPaths;
    }
}
