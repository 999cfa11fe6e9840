/*
 * Turns the result of an upgrade check into an UpgradeInfo and hands it to the error listener of
 * the task that started the check. A failed check or a null response sends a null info plus a
 * throwable; a response sends the built info plus null. Release info, when present, takes
 * precedence over beta info.
 */
package app.upgrade2;

import app.startup2.LogOptFlag;
import app.upgradeapi.CheckListener;
import app.upgrade.model.UpgradeInfo;

public class UpgradeCheckCallback implements CheckListener {
    public final UpgradeCheckLauncher.CheckRequestTask task;

    public UpgradeCheckCallback(UpgradeCheckLauncher.CheckRequestTask task) {
        this.task = task;
    }

    @Override
    public void onError(Throwable th) {
        // The message is read only when the log flag is nonzero, and the result is discarded.
        boolean debug = LogOptFlag.logOptFlag != 0;
        if (debug) {
            th.getMessage();
        }
        // Failures carry no info; the listener gets null and the original throwable.
        task.callback.onError(null, th);
    }

    @Override
    public void onResult(CheckListener.CheckResponse response) {
        if (null != response) {
            UpgradeInfo.Builder builder = new UpgradeInfo.Builder();
            // The upgrade flag is copied before either branch, so a response with neither release
            // nor beta info still yields an UpgradeInfo carrying only this flag.
            builder.setCanUpgrade(response.mCanUpgrade);

            // Release info wins: when both are present the beta info is ignored entirely.
            if (response.mReleaseInfo != null) {
                builder.setDownload(response.mReleaseInfo.mDownloadUrl, response.mReleaseInfo.mVersion, response.mReleaseInfo.mVersionCode);
                builder.setX64DownloadUrl(response.mReleaseInfo.mx64DownloadUrl);
                builder.setTexts(response.mReleaseInfo.mTitle, response.mReleaseInfo.mMessage);

                builder.setForceUpdate(response.mReleaseInfo.mForceUpdate);
                builder.setUseMarket(response.mReleaseInfo.mUseMarket);

            } else if (response.mBetaInfo != null) {
                // The beta path also fills media, task id and the startup time needed before
                // upgrading, which the release path never sets.
                builder.setDownload(response.mBetaInfo.mDownloadUrl, response.mBetaInfo.mVersion, response.mBetaInfo.mVersionCode);
                builder.setX64DownloadUrl(response.mBetaInfo.mx64DownloadUrl);
                builder.setTexts(response.mBetaInfo.mTitle, response.mBetaInfo.mMessage);
                builder.setMedia(response.mBetaInfo.mMediaUrl, response.mBetaInfo.mMediaType);

                builder.taskId = response.mBetaInfo.mTaskId;
                builder.upgradeNeedStartupTime = response.mBetaInfo.mUpgradeNeedStartupTime;
                builder.setForceUpdate(response.mBetaInfo.mForceUpdate);
                builder.setUseMarket(response.mBetaInfo.mUseMarket);
            }
            // A successful result goes through onError too, with the info first and a null
            // throwable, so the listener tells the outcomes apart by which argument is null.
            task.callback.onError(builder.build(), null);
        } else {
            // A null response is reported as a failure with a throwable whose message is "Content
            // is null".
            task.callback.onError(null, new Throwable("Content is null"));
        }
    }
}
