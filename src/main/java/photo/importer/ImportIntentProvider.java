/*
 * Contract for making an import Intent from an activity and ImportParams, recognising such an
 * intent, and reading its media list, source id and import parts back out. The import parts arrive
 * asynchronously as a Single. A ReceiverCallback is also supplied for logging.
 */
package photo.importer;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.exception.Marker;

import app.receiver.ReceiverCallback;

import com.kuaishou.protobuf.photo.nano.PhotoVideoInfo;

import com.velbeno.gifshow.models.AlbumMedia;

import importing.ImportParams;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ImportIntentProvider extends Marker {
    @NotNull
    Intent buildImportIntent(@NotNull FragmentActivity activity, @NotNull ImportParams params);

    boolean isImportIntent(@NotNull Intent intent);

    @NotNull
    List<AlbumMedia> parsePhotos(@NotNull Intent intent);

    @NotNull
    String getSourceId(@NotNull Intent intent);

    @NotNull
    Single<PhotoVideoInfo.ImportPart[]> observeImportParts(@NotNull Intent intent);

    @NotNull
    ReceiverCallback getLogger();
}
