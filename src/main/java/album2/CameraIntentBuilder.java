/*
 * Builds the system image-capture intent and chooses where the photo will be written. On Q and
 * later the target is a content URI from CameraFiles.insertCameraImageUri; before Q it is a
 * FileProvider URI for the file from CameraFiles.getCameraDirectory. getCameraIntent does this
 * work synchronously. The reactive getCameraIntentObservable hands off to
 * CameraIntentHelper.DefaultImpls, passing this builder in.
 */
package album2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import album.report.CameraFiles;

import androidx.core.content.FileProvider;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIntentBuilder implements CameraIntentHelper {
   @Override
   @NotNull
   public io.reactivex.Single<Intent> getCameraIntentObservable(@NotNull Activity activity, @NotNull String cameraType, @Nullable String def, @Nullable Bundle args) {
      return CameraIntentHelper.DefaultImpls.getCameraIntentObservable(this, activity, cameraType, def, args);
   }

   @Override
   public boolean isCameraAvailable() {
      // Reports the camera as available unconditionally; whether an app can really take the
      // picture is only found when getCameraIntent resolves an activity.
      return true;
   }

   @Override
   @Nullable
   public Intent getCameraIntent(@NotNull Activity activity, @NotNull String cameraType, @Nullable String action, @Nullable Bundle result) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(cameraType, "cameraType");
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      // resolveActivity returns null when no installed app handles the capture action, and the
      // method then returns null rather than an intent that could not start.
      ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
      String photoPath = null;
      if (componentName != null) {
         Uri uri;
         // From API 29 the path extra holds the URI string; below that it holds the file's
         // absolute path.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = CameraFiles.insertCameraImageUri(activity);
            photoPath = uri != null ? uri.toString() : null;
         } else {
            File file = CameraFiles.getCameraDirectory(activity);
            if (file != null) {
               // The authority is the package name plus ".provider", so it must match the
               // authority of the FileProvider the app declares, or getUriForFile throws.
               uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
               photoPath = file.getAbsolutePath();
            } else {
               uri = null;
            }
         }
         // If no URI was obtained, both extras are still added, each with a null value.
         intent.putExtra("camera_photo_path", photoPath);
         intent.putExtra("output", uri);
         // The write grant lets the camera app write into the content URI passed under "output".
         intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         return intent;
      }
      return null;
   }
}
