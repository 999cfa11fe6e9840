package warmupdeps;

import prefetch.warmup.CdnLoadStat;

/**
 * What the warmup needs from the app: the test IDC override, disk space checks, the report of
 * each CDN download and the end of a round.
 */
public interface WarmupDependency {

    String getWarmupTestIdc();

    boolean isDiskSufficient();

    /**
     * Frees space for size bytes where it can; true when there is then enough.
     */
    boolean checkDiskFreeSpace(long size);

    void reportDownloadStat(CdnLoadStat cdnLoadStat);

    void onFinish();
}
