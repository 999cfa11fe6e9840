/*
 * Callback that receives a Uri whose content should be deleted.
 */
package app.bitmap2;

import android.net.Uri;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface UriDeleteListener {
  void delete(@NotNull Uri uri);
}
