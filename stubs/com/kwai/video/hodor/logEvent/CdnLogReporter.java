// Stands in for the CDN log reporter hook of the maker's media download manager
// (com.kwai.video.hodor), which no registry serves: the app's receiver of CDN stats and logs.
package com.kwai.video.hodor.logEvent;

import com.kwai.video.cache.AcCallBackInfo;

public interface CdnLogReporter {

    void fillStatEvent(AcCallBackInfo acCallBackInfo, CdnStatEvent cdnStatEvent);

    void logCacheUsage(String log);

    void logTaskStat(String log);

    void logReport(AcCallBackInfo acCallBackInfo, CdnStatEvent cdnStatEvent);
}
