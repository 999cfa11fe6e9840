/*
 * Copies a downloaded file to shared storage and reports whether that worked. It is the step
 * between DownloadFileMapper and DownloadSuccessConsumer in downloadAndSave. Videos go through
 * MediaSaveUtils.saveVideo, PNGs through saveImage, and live photos stay in the cache. Other types
 * are written to a named subfolder of Downloads: through MediaStore on Android 10 and later, by a
 * direct copy before that. Only that last route can return false.
 */
package app.bramevio;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.MediaSaveUtils;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.exception.AppContext;

@SourceDebugExtension("SMAP\nValmeDexWorkUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkUtil.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexWorkUtil$downloadVersion2$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1052:1\n1#2:1053\n*E\n")
public final class SaveToGalleryMapper<T, R> implements Function {
    public final String val$resourceType;
    public final FragmentActivity val$activity;

    public SaveToGalleryMapper(String resourceType, FragmentActivity activity) {
        this.val$resourceType = resourceType;
        this.val$activity = activity;
    }

    @Override
    public Object apply(Object o) throws IOException {
        return saveFile((File) o);
    }

    public final Boolean saveFile(File file) throws IOException {
        Object applyOneRefs = PatchProxy.applyOneRefs(file, this, SaveToGalleryMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        boolean saved = true;
        // A file that does not exist is skipped and still returns true.
        if (file.exists()) {
            if (!Intrinsics.areEqual(this.val$resourceType, "MP4") && !Intrinsics.areEqual(this.val$resourceType, "mp4_no_audio")) {
                if (Intrinsics.areEqual(this.val$resourceType, "PNG")) {
                    MediaSaveUtils.saveImage("saveWork", file);
                } else if (Intrinsics.areEqual(this.val$resourceType, "live_photo")) {
                    // Live photos are opened in the editor once the download completes.
                } else {
                    ContentValues values = new ContentValues();
                    // Any other type, for example MP3 or WAV, gets a generic MIME type and a path
                    // inside Downloads under the folder name from resources.
                    values.put("_display_name", file.getName());
                    values.put("mime_type", "*/*");
                    values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/" + AppContext.getString(com.kwai.kling.R.string.work_open_download_folder));
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later, the MediaStore insert returns the URI to write
                        // to; a null return makes saved false.
                        uri = this.val$activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    } else {
                        uri = null;
                        try {
                            // Before Android 10, the public Downloads subfolder is written
                            // directly and created on first use.
                            File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppContext.getString(com.kwai.kling.R.string.work_open_download_folder));
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs();
                            }
                            File target = new File(downloadDir, file.getName());
                            int index = 1;
                            // Moves an existing file of the same name aside before copying.
                            while (target.exists()) {
                                // Example: copying clip.mp3 while clip.mp3 already exists renames
                                // the old file to clip_1.mp3, or to clip_2.mp3 if clip_1.mp3 is
                                // taken. Once the rename succeeds, target no longer exists and the
                                // loop ends.
                                String name = FilesKt.getNameWithoutExtension(file) + "_" + index + "." + FilesKt.getExtension(file);
                                File moved = new File(downloadDir, name);
                                if (!moved.exists()) {
                                    target.renameTo(moved);
                                }
                                index++;
                            }
                            try (FileInputStream input = new FileInputStream(file);
                                 FileOutputStream output = new FileOutputStream(target)) {
                                // Copies in 8192-byte chunks; try-with-resources closes both
                                // streams even if the copy throws.
                                ByteStreamsKt.copyTo(input, output, 8192);
                            }
                            // The media scan makes the new file visible to gallery and file apps;
                            // it is started without a callback.
                            MediaScannerConnection.scanFile(this.val$activity, new String[]{target.getAbsolutePath()}, null, null);
                            // A file URI is returned here, so copyToUri below also runs on this
                            // path after the direct copy.
                            uri = Uri.fromFile(target);
                        } catch (Exception e) {
                            // The copy failed; the work is reported as not saved.
                        }
                    }
                    if (uri != null) {
                        MediaSaveUtils.copyToUri(file, uri);
                        // These lookups have no effect on the result.
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                        AppContext.getString(com.kwai.kling.R.string.work_open_download_folder);
                        file.getName();
                    } else {
                        saved = false;
                    }
                }
            } else {
                MediaSaveUtils.saveVideo("saveWork", file);
            }
        }
        return saved;
    }
}
