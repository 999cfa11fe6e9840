/*
 * Produces names and locations for new camera JPEG images, either as a File under the DCIM or app
 * pictures directory or as a MediaStore row. Both routes use createImageFileName for the name, and
 * externalStorageMounted is evaluated once when the class loads, so a later change in storage
 * state is not reflected.
 */
package album.report;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraFiles {

    @Nullable
    public static final File getCameraDirectory(@NotNull Context context) {
        File parentFile;
        // When mounted, the public DCIM directory is used, otherwise the app's own pictures
        // directory, which may be null. Only that parent is created if missing; the Camera
        // subfolder is not created here, and the result is a .jpg file path inside it, not the
        // directory itself.
        if (externalStorageMounted) {
            parentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            parentFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = null;
        File cameraDirectory;
        if (parentFile != null) {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            cameraDirectory = new File(parentFile.getAbsolutePath() + File.separator + "Camera" + File.separator);
        } else {
            cameraDirectory = null;
        }
        if (cameraDirectory != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(createImageFileName());
            sb.append(".jpg");
            file = new File(cameraDirectory, sb.toString());
        }
        return file;
    }

    @Nullable
    public static final Uri insertCameraImageUri(@NotNull Context context) {
        String valueOf = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues(3);
        // createImageFileName reads the clock again, so the name and datetaken come from separate
        // clock readings; relative_path is only set for external storage.
        contentValues.put("_display_name", createImageFileName());
        contentValues.put("datetaken", valueOf);
        contentValues.put("mime_type", "image/jpeg");
        if (externalStorageMounted) {
            contentValues.put("relative_path", "DCIM/Camera");
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(externalStorageMounted ? "external" : "internal"), contentValues);
    }

    public static final String createImageFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append("IMG_");
        sb.append(fileNameFormat.format(Long.valueOf(System.currentTimeMillis())));
        return sb.toString();
    }

    @NotNull
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.CANADA);
    public static final boolean externalStorageMounted = "mounted".equals(Environment.getExternalStorageState());
}
