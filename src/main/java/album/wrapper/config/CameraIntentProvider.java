/*
 * Builds the intent that opens a camera app to take a photo. getCameraIntent picks the output
 * place by platform level: from Android 10 it inserts a new MediaStore image row, and below that
 * it creates a temp JPEG in the app's pictures directory and shares it through a FileProvider. The
 * URI goes in the output extra, and the path or URI string goes under photoPathExtraKey so the
 * caller can find the photo later. If no app handles the capture action, a market search intent
 * for camera apps is returned instead.
 */
package album.wrapper.config;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.CameraIntentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIntentProvider implements CameraIntentHelper {
    @NotNull
    public final String photoPathExtraKey;
    /**
     * Read once in the constructor; a storage change after construction is not seen by this
     * object.
     */
    public final boolean externalStorageMounted;
    @NotNull
    public final SimpleDateFormat fileNameFormat;

    public CameraIntentProvider() {
        this.photoPathExtraKey = "camera_photo_path";
        boolean mounted = false;
        // Only the exact state string mounted counts; any other state, such as read-only, leads
        // insertImageUri to pick internal storage.
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            mounted = true;
        }
        this.externalStorageMounted = mounted;
        this.fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.CANADA);
    }

    /**
     * The file name is JPEG_ plus a timestamp to the second and an underscore; createTempFile adds
     * a unique part and .jpg, so two calls in the same second still get different files.
     */
    public final File createImageFile(Activity activity) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("JPEG_");
            sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            sb.append('_');
            File imageFile = File.createTempFile(sb.toString(), ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(...)");
            return imageFile;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    public final Uri insertImageUri(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String timestamp = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues(3);
        // The display name and datetaken come from two separate clock reads, so they can differ by
        // a few milliseconds.
        contentValues.put("_display_name", "IMG_" + this.fileNameFormat.format(Long.valueOf(System.currentTimeMillis())));
        contentValues.put("datetaken", timestamp);
        contentValues.put("mime_type", "image/jpeg");
        // relative_path is set only for external storage, and the volume name passed to
        // getContentUri follows the same flag.
        if (this.externalStorageMounted) {
            contentValues.put("relative_path", "DCIM/Camera");
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(this.externalStorageMounted ? "external" : "internal"), contentValues);
    }

    @Override
    public boolean isCameraAvailable() {
        return true;
    }

    /**
     * The activity is not used. NO_HISTORY keeps the market screen out of the back stack once the
     * user leaves it.
     */
    public final Intent createMarketIntent(Activity activity) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://search?q=camera"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    @Override
    @NotNull
    public Single<Intent> getCameraIntentObservable(@NotNull Activity activity, @NotNull String cameraType, @Nullable String extra, @Nullable Bundle bundle) {
        // Delegates to the interface's default implementation and passes this object to it.
        return CameraIntentHelper.DefaultImpls.getCameraIntentObservable(this, activity, cameraType, extra, bundle);
    }

    @Override
    @Nullable
    public Intent getCameraIntent(@NotNull Activity activity, @NotNull String cameraType, @Nullable String extra, @Nullable Bundle bundle) {
        Uri uri;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            String photoPath = null;
            // From API 29 the stored path is the content URI as a string; below it, the stored
            // path is the file's absolute path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = insertImageUri(activity);
                photoPath = uri != null ? uri.toString() : null;
            } else {
                File createImageFile = createImageFile(activity);
                if (!(createImageFile == null)) {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", createImageFile);
                    photoPath = createImageFile.getAbsolutePath();
                } else {
                    uri = null;
                }
            }
            // Camera apps read the output key as the place to write the image, which is
            // MediaStore.EXTRA_OUTPUT.
            intent.putExtra(this.photoPathExtraKey, photoPath);
            intent.putExtra("output", uri);
            // The write grant lets the camera app write to the content URI even though it does not
            // own it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return intent;
        }
        return createMarketIntent(activity);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
