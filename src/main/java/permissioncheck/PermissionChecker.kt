/*
 * Checks media read access by API level. Above S_V2 (API 33 and later), both the image and the
 * video read permissions must be held. On earlier levels, the single external-storage read
 * permission decides.
 */
package permissioncheck

import android.Manifest
import android.content.Context
import android.os.Build
import com.velbeno.gifshow.util.PermissionRequester

/** Whether the album may read the device's media. */
object PermissionChecker {
  @JvmStatic
  fun hasPermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
      PermissionRequester.hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES) &&
        PermissionRequester.hasPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
      PermissionRequester.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
