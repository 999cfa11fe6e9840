/*
 * Collects album load and selection statistics into an AlbumReportData object that callers supply
 * through the public reportData field. The constructor reads the report switches and sample rates
 * from the tracker's adapter once and logs them, so later adapter changes are not seen by the
 * instance. Each setter acts only while reportData is non-null, and calls made before it is
 * assigned are dropped. The timing and total setters keep the first positive value written, while
 * setSelectedList recomputes image, video and exported-file figures from the current selection on
 * every call.
 */
package album.report;

import album.data.AlbumReportData;
import albumsdk.AlbumEventTracker;

import kotlin.collections.CollectionsKt;
import app.startup2.LogOptFlag;
import util.StringUtils2;

import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumTableDataReporter {

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * Null by default; until a caller assigns it, every setter in this class does nothing.
     */
    @Nullable
    public AlbumReportData reportData;
    public final boolean enabledReport;
    public final boolean enabledErrorReport;
    public final float sampleRate;
    public final float errorSampleRate;

    @NotNull
    public final List<Long> loadedAssetIds = new ArrayList<>();

    @NotNull
    public final List<Long> pendingAssetIds = new ArrayList<>();

    public AlbumTableDataReporter() {
        AlbumEventTracker tracker = AlbumEventTracker.instance;
        boolean reportEnabled = tracker.getAdapter().isAlbumTableDataReportEnabled();
        this.enabledReport = reportEnabled;
        boolean errorReportEnabled = tracker.getAdapter().isAlbumTableDataErrorReportEnabled();
        this.enabledErrorReport = errorReportEnabled;
        this.sampleRate = tracker.getAdapter().getAlbumTableDataSampleRate();
        this.errorSampleRate = tracker.getAdapter().getAlbumTableDataErrorSampleRate();
        KLogger.f("AlbumTableDataReportManager", "init, enabledAlbumTableDataReport=" + reportEnabled + ", enabledAlbumTableDataErrorReport=" + errorReportEnabled + ", albumTableDataSampleRate=" + this.sampleRate + ", albumTableDataErrorSampleRate=" + this.errorSampleRate);
    }

    public final void setSelectedList(@NotNull List<? extends AlbumMedia> selectedList) {
        AlbumReportData albumReportData = this.reportData;
        if (albumReportData != null) {
            // A List is always a Collection, so this flag is true and the empty check simply
            // short-circuits each count to zero.
            boolean isCollection = selectedList instanceof Collection;
            int imageCount;
            if (isCollection && selectedList.isEmpty()) {
                imageCount = 0;
            } else {
                Iterator<? extends AlbumMedia> iterator = selectedList.iterator();
                imageCount = 0;
                while (iterator.hasNext()) {
                    AlbumMedia media = iterator.next();
                    // Null entries are skipped; the pre-increment followed by a below-zero test
                    // catches int overflow and throws through the Kotlin helper instead of storing
                    // a negative count.
                    if (media != null && media.isImage() && ++imageCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            albumReportData.imageCount = imageCount;
            int videoCount;
            if (isCollection && selectedList.isEmpty()) {
                videoCount = 0;
            } else {
                Iterator<? extends AlbumMedia> iterator = selectedList.iterator();
                videoCount = 0;
                while (iterator.hasNext()) {
                    AlbumMedia media = iterator.next();
                    if (media != null && media.isVideo() && ++videoCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            albumReportData.videoCount = videoCount;
            // 统计本地文件存在的已选媒体
            int exportedCount;
            if (isCollection && selectedList.isEmpty()) {
                exportedCount = 0;
            } else {
                Iterator<? extends AlbumMedia> iterator = selectedList.iterator();
                exportedCount = 0;
                while (iterator.hasNext()) {
                    AlbumMedia media = iterator.next();
                    // An item counts as exported only if its path is non-empty and a file exists
                    // there at this moment, which costs one file-system check per item.
                    if (media != null && !StringUtils2.isEmpty(media.path) && new File(media.path).exists()
                            && ++exportedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            // Only whether at least one file exists is kept, e.g. three items with two files
            // present gives true, and an empty list gives false.
            albumReportData.exportSuccess = exportedCount > 0;
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setSelectedList selectedList=" + selectedList + ", imageCount=" + albumReportData.imageCount + ", videoCount=" + albumReportData.videoCount + ", exportSuccess=" + albumReportData.getExportSuccess());
            }
        }
    }

    public final void setFirstScreenLivePhotoLoadTimeCost(long timeCost) {
        AlbumReportData albumReportData = this.reportData;
        // First positive value wins: after 120 is stored a later 80 is ignored, but storing 0 or a
        // negative value leaves the field open for the next call to overwrite. Each following
        // setter applies the same rule to its own field.
        if (albumReportData != null && albumReportData.firstScreenLivePhotoLoadTimeCost <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setFirstScreenLivePhotoLoadTimeCost=" + timeCost);
            }
            albumReportData.firstScreenLivePhotoLoadTimeCost = timeCost;
        }
    }

    public final void setFirstScreenLoadTimeCost(long timeCost) {
        AlbumReportData albumReportData = this.reportData;
        if (albumReportData != null && albumReportData.firstScreenLoadTimeCost <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setFirstScreenLoadTimeCost=" + timeCost);
            }
            albumReportData.firstScreenLoadTimeCost = timeCost;
        }
    }

    public final void setTotalAssetsCount(int count) {
        AlbumReportData albumReportData = this.reportData;
        // Counts follow the same first-positive rule as the time costs, so a total of 0 can still
        // be replaced later.
        if (albumReportData != null && albumReportData.totalAssetsCount <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setTotalAssetsCount=" + count);
            }
            albumReportData.totalAssetsCount = count;
        }
    }

    public final void setTotalAssetsLoadTimeCost(long timeCost) {
        AlbumReportData albumReportData = this.reportData;
        if (albumReportData != null && albumReportData.totalAssetsLoadTimeCost <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setTotalAssetsLoadTimeCost=" + timeCost);
            }
            albumReportData.totalAssetsLoadTimeCost = timeCost;
        }
    }

    public final void setTotalLivePhotoCount(int count) {
        AlbumReportData albumReportData = this.reportData;
        if (albumReportData != null && albumReportData.totalLivePhotoCount <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setTotalLivePhotoCount=" + count);
            }
            albumReportData.totalLivePhotoCount = count;
        }
    }

    public final void setTotalLivePhotoLoadTimeCost(long timeCost) {
        AlbumReportData albumReportData = this.reportData;
        if (albumReportData != null && albumReportData.totalLivePhotoLoadTimeCost <= 0) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumTableDataReportManager", "setTotalLivePhotoLoadTimeCost=" + timeCost);
            }
            albumReportData.totalLivePhotoLoadTimeCost = timeCost;
        }
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
