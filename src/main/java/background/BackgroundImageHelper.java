/*
 * Keeps the background image settings of one view (bitmap, size, position, image) and pushes them
 * to its BackgroundManager, which draws them through its lazily created background drawable.
 * setSize and setPosition store a changed, non-empty value and then redraw with the cached bitmap
 * if one is present. updateBackground is the only path to the manager, and it acts only on the
 * main thread. Once released is true, setImage, setPosition, setSize and updateBackground do
 * nothing.
 */
package background;

import android.graphics.Bitmap;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import log.Log2;
import util.ThreadUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackgroundImageHelper {
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public Disposable imageCallback;
    @Nullable
    public String image;
    @Nullable
    public String position;
    public boolean released;
    @Nullable
    public String size;

    @NotNull
    public final BackgroundManager viewManager;

    public BackgroundImageHelper(@NotNull BackgroundManager backgroundManager) {
        this.viewManager = backgroundManager;
    }

    /**
     * Called off the main thread, it logs a warning and drops the update; a null or recycled
     * bitmap, or a released helper, is ignored without logging.
     */
    public final void updateBackground(Bitmap bitmap, String str, String str2, String str3) {
        if (!ThreadUtils.INSTANCE.isMainThread()) {
            Log2.warn$default(Log2.INSTANCE, "BackgroundImageHelper", "updateBackgroundImage must be called on main thread", null, 4, null);
        } else {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (this.released) {
                return;
            }
            this.viewManager.setBackgroundImage(bitmap, str, str2, str3);
        }
    }

    public final void setImage(@NotNull String str) {
        if (this.released) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Intrinsics.areEqual(str, this.image);
    }

    public final void setPosition(@NotNull String str) {
        if (this.released) {
            return;
        }
        if (TextUtils.isEmpty(str) || Intrinsics.areEqual(str, this.position)) {
            return;
        }
        this.position = str;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // The arguments go as size, position, image, the order setBackgroundImage expects.
            updateBackground(bitmap, this.size, str, this.image);
        }
    }

    public final void setSize(@NotNull String str) {
        if (this.released) {
            return;
        }
        if (TextUtils.isEmpty(str) || Intrinsics.areEqual(str, this.size)) {
            return;
        }
        this.size = str;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            updateBackground(bitmap, str, this.position, this.image);
        }
    }
}
