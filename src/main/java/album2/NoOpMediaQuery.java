/*
 * Implements LocalMediaRepository with fixed answers. Every lookup and cursor read returns null,
 * every predicate returns false, and clear and refresh do nothing.
 */
package album2;

import android.database.Cursor;

import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpMediaQuery implements LocalMediaRepository {
   @Override
   public void clear() {
   }

   @Override
   @Nullable
   public AlbumMedia readMedia(@Nullable Cursor cursor) {
      return null;
   }

   @Override
   public boolean isSelected(@NotNull AlbumMedia media) {
      Intrinsics.checkNotNullParameter(media, "media");
      return false;
   }

   @Override
   public boolean isDisabled(@NotNull AlbumMedia media) {
      Intrinsics.checkNotNullParameter(media, "media");
      return false;
   }

   /**
    * Reports non-empty even though readMedia and getCursor yield nothing, so empty-state checks
    * based on this method never trigger.
    */
   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   @Nullable
   public AlbumMedia findMediaByPath(@NotNull String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      return null;
   }

   @Override
   @Nullable
   public Cursor getCursor() {
      return null;
   }

   /**
    * Returns false, telling the caller the media was not added to the selection.
    */
   @Override
   public boolean addSelected(@NotNull AlbumMedia media) {
      Intrinsics.checkNotNullParameter(media, "media");
      return false;
   }

   @Override
   public void refresh() {
   }

   /**
    * Live photo support is reported as absent, which matches isLivePhoto returning false for any
    * path.
    */
   @Override
   public boolean isDeviceSupportLivePhoto() {
      return false;
   }

   @Override
   public boolean isLivePhoto(@NotNull String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      return false;
   }
}
