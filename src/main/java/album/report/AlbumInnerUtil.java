/*
 * Collects album helpers that are reached through the INSTANCE singleton or as static calls: date
 * and duration formatting, default clip lengths and their sum, default tab choice, scroll-end
 * detection and media file checks. getThumbnailCacheFile builds the cache path for an item's
 * thumbnail and creates the cache directory and a .nomedia marker on demand. isValidFile is the
 * size check ThumbnailLoadHelper applies before it uses such a thumbnail file.
 * ensureAvailableOrFinish gates a screen on the SDK being available.
 */
package album.report;

import util.FileNameUtils;
import helpers.FontLoader;

import album2.AlbumSdk;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AlbumItem;
import app.startup2.LogOptFlag;

import kotlin.collections.ArraysKt;

import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cp.CacheDirProvider;
import service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class AlbumInnerUtil {

    @NotNull
    public final String formatDate(long seconds) {
        // The argument is in seconds and Date takes milliseconds, hence the multiply. The pattern
        // is rendered in the default time zone, so 0 gives 1970-01-01 in UTC and 1969-12-31 in
        // zones west of it.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(date)");
        return format;
    }

    public final void setDefaultClipDuration(@NotNull AlbumItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A video gets its own duration capped at 4000, so 10000 becomes 4000 and 3000 stays 3000.
        // Every other item gets a fixed 2500.
        if (item.isVideoType()) {
            item.setClipDuration(Math.min(item.getDuration(), 4000L));
        } else {
            item.setClipDuration(2500L);
        }
    }

    @Nullable
    public final Typeface getTypeface() {
        return FontLoader.loadTypeface("alte-din.ttf", ScreenUtils.getAppContext());
    }

    public final boolean isAllTab(@Nullable Integer tabType, @Nullable String tabId) {
        // Both conditions are needed: tab type 2 and the id tab_all. A null type returns false
        // before any unboxing happens.
        return tabType != null && tabType == 2 && Intrinsics.areEqual(tabId, "tab_all");
    }

    public final boolean isScrolledToEnd(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The cast assumes a LinearLayoutManager, and checkNotNull throws when the list has no
        // layout manager at all.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // The result is true only when some child is laid out, the last visible position is the
        // final adapter item, and scrolling is idle (state 0). For example, with 20 items,
        // position 19 visible and no scroll in progress, it returns true.
        return childCount > 0 && lastPosition == itemCount - 1 && recyclerView.getScrollState() == 0;
    }

    public final long getTotalDuration(boolean useClipDuration, @Nullable List<? extends AlbumItem> list) {
        long total = 0;

        if (useClipDuration) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumInnerUtil", "getSelectMediasTotalDuration: using sdk way");
            }
            if (list != null) {

                Iterator<? extends AlbumItem> it = list.iterator();
                while (it.hasNext()) {
                    total += it.next().getClipDuration();
                }
                // Each item takes 490 off the summed clip durations, so three 2500 clips give 7500
                // - 1470 = 6030. A null list leaves the total at 0.
                total -= list.size() * 490L;
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.a("AlbumInnerUtil", "getTotalDuration: total=" + total);
                }
            }
        } else {
            if (list != null) {

                Iterator<? extends AlbumItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    total += iterator.next().getDuration();
                }
            }
        }

        return total;
    }

    @kotlin.jvm.JvmStatic
    public static final int resolveDefaultTab(@Nullable final int[] tabs) {
        if (tabs == null || tabs.length == 0) {
            return 2;
        }
        int i = 2;
        // Tab 2 wins when it is listed, or when both 0 and 1 are listed. So {0,1} gives 2, {0}
        // gives 0 and {1} gives 1. A null, empty or unrelated array such as {5} falls back to 2.
        if (ArraysKt.contains(tabs, i) || (ArraysKt.contains(tabs, 0) && ArraysKt.contains(tabs, 1))) {
            return 2;
        }
        if (ArraysKt.contains(tabs, 0)) {
            return 0;
        }
        if (ArraysKt.contains(tabs, 1)) {
            return 1;
        }
        return 2;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isMediaAvailable(@NotNull final AlbumItem albumItem) {
        Intrinsics.checkNotNullParameter(albumItem, "media");
        // A missing file still counts as available when the item allows the file check to be
        // skipped. Only a missing file combined with no permission to skip returns false.
        if (!new File(albumItem.getPath()).exists() && !albumItem.canSkipFileValidCheck()) {
            return false;
        }
        return true;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean ensureAvailableOrFinish(@Nullable final Activity activity) {
        // When the SDK is unavailable, a short toast is shown, the activity is finished, and the
        // method returns false. Without an activity there is nothing to show the toast on or to
        // finish, so only false is returned. The text falls back to an empty string when the
        // activity has no such string.
        if (!AlbumSdk.INSTANCE.isAvailable()) {
            String text;
            if (activity != null) {
                text = activity.getString(2131832268);
                if (text == null) {
                    text = "";
                }
            } else {
                text = "";
            }
            if (activity != null) {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            return false;
        }
        return true;
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final String formatDurationSeconds(final long millis) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Milliseconds become seconds with one decimal, in the default locale's number format. For
        // example, 1500 gives 1.5 and 2040 gives 2.0.
        double durationInSeconds = ((float) millis) * 1.0 / 1000L;
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(durationInSeconds)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isVideoMedia(@NotNull final AlbumItem albumItem) {
        Intrinsics.checkNotNullParameter(albumItem, "selectableData");
        return albumItem.isVideoType();
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final File getThumbnailCacheFile(@NotNull final AlbumItem albumItem) {
        Intrinsics.checkNotNullParameter(albumItem, "selectableData");
        // The parent directory comes from the CacheDirProvider looked up through ServiceLocator.
        // The thumbnail folder is created with its parents when missing.
        File dirFile = new File(((CacheDirProvider) ServiceLocator.get(-1504323719)).getDir(".cache", true), ".album_thumbnails");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        boolean dirExists = dirFile.exists();
        if (dirExists) {
            // The .nomedia marker is added once the directory exists. If creating it fails, the
            // error is logged and the method still returns a path.
            File noMediaFile = new File(dirFile, ".nomedia");
            if (!noMediaFile.exists()) {
                try {
                    noMediaFile.createNewFile();
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.a("AlbumInnerUtil", "createNoMediaFileIfNeed SUCCESS: " + noMediaFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    KLogger.d("AlbumInnerUtil", "FAILED to create .nomedia file: " + noMediaFile.getAbsolutePath(), e);
                }
            }
        }

        // The returned File is only a path and may not exist yet. AlbumMedia items are named by
        // their identifier, other items by a file name derived from their path, both with a .jpg
        // suffix.
        if (albumItem instanceof AlbumMedia) {
            return new File(dirFile, ((AlbumMedia) albumItem).getIdentifier() + ".jpg");
        } else {
            return new File(dirFile, FileNameUtils.toFileName(albumItem.getPath()) + ".jpg");
        }
    }

    @Nullable
    public static android.os.AsyncTask currentTask;

    @NotNull
    public static final AlbumInnerUtil INSTANCE = new AlbumInnerUtil();

    @NotNull
    public static final Object LOCK = new Object();

    @kotlin.jvm.JvmStatic
    public static final boolean isValidFile(@Nullable File file) {
        // Null, missing and small files are rejected. The file must be longer than 1000 bytes, so
        // a file of exactly 1000 bytes fails.
        return file != null && file.exists() && file.length() > 1000L;
    }

}
