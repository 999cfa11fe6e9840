/*
 * Immutable description of one bundle download: the bundle id, a list of download URLs, the target
 * file, a retry count, a priority and extra info. The constructor fills omitted arguments from
 * bits in mask, then rejects null required arguments.
 */
package app.config9;

import com.kwai.kxb.update.model.DownloadPriority;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequest {
    @NotNull
    public final String bundleId;
    @NotNull
    public final List<String> downloadUrls;
    @NotNull
    public final File destinationFile;
    public final int retryTimes;
    @NotNull
    public final DownloadPriority downloadPriority;
    @NotNull
    public final String extraInfo;

    @NotNull
    public final File getDestinationFile() {
        return destinationFile;
    }

    @Override
    @NotNull
    public String toString() {
        // extraInfo is left out of this string.
        return "DownloadRequest:[bundleId=" + bundleId + ", downloadUrl=" + downloadUrls + ", destinationFile=" + destinationFile + ", retryTimes=" + retryTimes + ", downloadPriority=" + downloadPriority + "]";
    }

    /**
     * Each mask bit marks an omitted argument. Bit 8 sets retryTimes to 3, bit 16 sets priority to
     * High, and bit 32 sets extraInfo to empty. For example, mask 24 keeps the given extraInfo,
     * uses 3 retries and High priority, and ignores the values passed in those two slots. The
     * defaults are applied before the null checks, so an omitted priority passes them.
     */
    public DownloadRequest(String bundleId, List downloadUrls, File destinationFile, int retryTimes, DownloadPriority downloadPriority, String extraInfo, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        if ((mask & 8) != 0) {
            retryTimes = 3;
        }
        if ((mask & 16) != 0) {
            downloadPriority = DownloadPriority.High;
        }
        if ((mask & 32) != 0) {
            extraInfo = "";
        }
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(downloadUrls, "downloadUrls");
        Intrinsics.checkNotNullParameter(destinationFile, "destinationFile");
        Intrinsics.checkNotNullParameter(downloadPriority, "downloadPriority");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.bundleId = bundleId;
        this.downloadUrls = downloadUrls;
        this.destinationFile = destinationFile;
        this.retryTimes = retryTimes;
        this.downloadPriority = downloadPriority;
        this.extraInfo = extraInfo;
    }
}
