/*
 * Collects the modified time of every media row that passes the filters, emits the list once and
 * completes. It queries a fresh cursor from the repository and converts each row with createMedia.
 * A row is kept only if the media is non-null, the optional caller filter accepts it, and
 * repository.shouldFilter, given the isValidMedia result, does not reject it. The cursor is closed
 * in a finally block whether the loop finishes or throws.
 */
package app.album.loader;

import util.MainThreadRunner;

import android.database.Cursor;

import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.functions.Function1;

public final class LoadModifiedTimesOnSubscribe implements ObservableOnSubscribe {
    public final AlbumRepository repository;
    public final Function1<AlbumMedia, Boolean> filter;

    public LoadModifiedTimesOnSubscribe(AlbumRepository repository, Function1<AlbumMedia, Boolean> filter) {
        this.repository = repository;
        this.filter = filter;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        AlbumRepository repository = this.repository;
        Function1<AlbumMedia, Boolean> filter = this.filter;
        // The start time is only used for the two cost log lines.
        long currentTimeMillis = System.currentTimeMillis();
        Cursor cursor = repository.queryCursor();
        try {
        // A null cursor is allowed and is treated as zero rows, so the list comes out empty but
        // onNext and onComplete are still called.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        int count;
        if (cursor != null) {
            count = cursor.getCount();
        } else {
            count = 0;
        }
        // The list is sized to the full row count as an upper bound; filtered rows make it
        // shorter.
        ArrayList<Long> list = new ArrayList<>(count);
        KLogger.info(repository.getTag(), "loadModifiedTimeList BEFORE loop, count=" + count + ", cost=" + MainThreadRunner.elapsedSince(currentTimeMillis));
        // The loop runs count times and advances the cursor once per pass in both branches. For
        // example, with 3 rows where the second fails the filter, createMedia sees rows 0, 1 and
        // 2, and the list holds 2 times.
        for (int i = 0; i < count; i++) {
            AlbumMedia media = repository.createMedia(cursor, repository.getAssetModule());
            // A null media is reported as invalid, although the null check on the next line
            // already excludes it.
            boolean valid = media != null ? AlbumRepoUtils.MediaUtils.isValidMedia(media) : false;
            // A null caller filter accepts everything; shouldFilter gets the last say and receives
            // the validity computed above.
            if (media != null && (filter == null || filter.invoke(media)) && !repository.shouldFilter(media, valid)) {
                list.add(Long.valueOf(media.mModified));
                if (cursor != null) {
                    cursor.moveToNext();
                }
            } else if (cursor != null) {
                cursor.moveToNext();
            }
        }
        // count here is the number of rows read, not the size of the emitted list.
        KLogger.info(repository.getTag(), "loadModifiedTimeList FINISH, count=" + count + ", cost=" + MainThreadRunner.elapsedSince(currentTimeMillis));
        // The list is emitted and completed before the finally block closes the cursor.
        it.onNext(list);
        it.onComplete();
        } finally {
        if (cursor != null) {
            cursor.close();
        }
        }
    }
}
