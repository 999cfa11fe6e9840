/*
 * Routes PLC entry UI events, player attach and detach, and activity lifecycle changes into two
 * logging paths: a PlcLogger that writes client stat events, and a PlcAdLogger plus an
 * AdLogReporter that send ad reports. The listener field gets callbacks from the entry, forwards
 * each one to whichever loggers are non-null, and updates the shared flags isStartLogged,
 * isPauseLogged and hasPlayed. When style info arrives, onStyleInfoUpdated rebuilds the ad logger,
 * the download helper and the biz logger, and may post reportRunnable on the UI thread after a
 * delay set in that info. lifecycleObserver pauses and resumes that delay through
 * remainingReportTime and adLogStartTime. playerListener builds the tick timer and the play-state
 * helper on attach and tears them down on detach.
 */
package com.velbeno.gifshow.detail.plc.mix;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import attach.AttachChangedListener;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.component.photo.detail.core.log.PhotoDetailLogger;
import com.kwai.framework.player.core.DefaultPlayer;
import com.kwai.framework.player.core.PlayerWrapper;
import com.kwai.framework.player.helper.DetailPlayerPlayOrNotHelper;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.detail.plc.helper.GameCenterParamsHelper;
import com.velbeno.gifshow.detail.plc.helper.PlcStyleChangeType;
import com.velbeno.gifshow.detail.plc.helper.ad.PlcAdHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.gamecenter.api.model.GameCenterDownloadParams;
import com.velbeno.gifshow.gamecenter.api.pluginimpl.GameCenterPlugin;
import com.velbeno.gifshow.log.LogManager;

import adlog.AdLogConfig;
import adlog.OrderInfoPackages;

import adreport.AdLogItem;
import adreport.AdLogReporter;
import adreport.AdLogReporters;

import java.util.List;
import java.util.Map;

import playerlistener.PlayerListener;

import playerlog.PlayerLogger;

import plcadlog.PlcAdLogger;

import plcadlogimpl.PlcAdLoggerImpl;

import plcbiz.PlcBizLogPlugin;

import plcentry.DefaultDownloadHelper;
import plcentry.GameCenterDownloadHelper;
import plcentry.PlcDownloadHelper;
import plcentry.PlcEntryListener;
import plcentry.PlcPlayStatusProvider;

import plclogging.DownloadCompletedModifier;
import plclogging.DownloadPausedModifier;
import plclogging.DownloadResumedModifier;
import plclogging.PlayStateCallback;
import plclogging.PlayerInfoListener;
import plclogging.PlcLoggerFactory;
import plclogging.TimerTickCallback;
import plclogging.TrackInfoModifier;

import plcstyle.PlcStyleUrls;

import plugin.Plugin;
import plugin.Plugins;

import service.ServiceLocator;

import stat.StatLogger;

import utility.StringHelper;
import utility.TickTimer;
import utility.UiThreadUtil;

/**
 * Fields are public and are filled in from outside the class, so any of them may be null until
 * set. photo must be set before most listener callbacks run, because they read photo.mEntity
 * without a null check.
 */
public class PLCLogHelper {
    public PhotoDetailLogger logSession;
    public Activity activity;
    public QPhoto photo;
    public String pageName;
    public PlcLoggerFactory plcFactory;
    public PlcEntryStyleInfo.PageType pageType;
    public PlayerWrapper player;
    public PlcDownloadHelper plcStyleHolder;
    public PlcPlayStatusProvider statusProvider;
    /**
     * isStartLogged stops onEntryShown from logging again, and isPauseLogged does the same for
     * onEntryFullyShown. Both are cleared by resetStartLog, resetPauseLog and onDetached.
     * hasPlayed becomes true once a play callback gets past its skip check, and
     * shouldSkipReplayLog reads it.
     */
    public boolean isStartLogged, isPauseLogged, hasPlayed;

    // log event package
    public PlcLogger plcLogger;
    /**
     * Replaced with a new logger on every onStyleInfoUpdated while plcFactory is set, so it stays
     * null until the first style update.
     */
    public PlcAdLogger adLogger;
    public PlcEntryStyleInfo styleInfo;

    public DetailPlayerPlayOrNotHelper playerHelper;
    /**
     * Created with a 1000 ms tick in onAttached and set to null by releaseTimer. startTimer and
     * stopTimer do nothing while it is null.
     */
    public TickTimer countDownTimer;
    public boolean durationReady; //视频时长是否已获得

    public long duration; //视频总时长
    public long playedTime; //播放进度
    /**
     * adLogStartTime and remainingReportTime together track the pending reportRunnable delay
     * across pauses. Example: a 5 s delay sets remaining to 5000; a pause 2000 ms later leaves
     * 3000, and the next resume posts the runnable with 3000.
     */
    public long adLogStartTime; //监听的开始时间
    public long remainingReportTime; //剩余调度时间

    /**
     * Entry callbacks that fan out to plcLogger, adLogger and reporter. Each logger is
     * null-checked on every call, so events that arrive before onStyleInfoUpdated or without a
     * factory reach only the loggers that exist.
     */
    public PlcEntryListener listener = new PlcEntryListener() {
        // reportEnabled (true by default) gates the AdLogReporter reports for download and install
        // events. playerPaused is set through setPlayerPaused and read by onReshown.
        public boolean reportEnabled = true;
        public boolean playerPaused = false;
        public PlcEntryStyleInfo.PageType logPageType = PlcEntryStyleInfo.PageType.UNKNOWN;

        @Override
        public String getPageName() {
            return pageName;
        }

        @Override
        public void resetStartLog() {
            isStartLogged = false;
        }

        @Override
        public void resetPauseLog() {
            isPauseLogged = false;
        }

        @Override
        public void onReshown() {
            // Sends report 37 only while the last setPlayerPaused call passed true. Unlike the
            // download reports, it does not check reportEnabled.
            if (playerPaused) {
                reporter.prepare(37, photo.mEntity, styleInfo).report();
            }
        }

        @Override
        public void onPlayFast() {
            // Nothing is logged for this event.
        }

        @Override
        public void onPlayNormal() {
            // Nothing is logged for this event.
        }

        @Override
        public void onStopped() {
            // Clearing remainingReportTime stops lifecycleObserver.onResume from posting the
            // report again, and removeCallbacks cancels any post that is already queued.
            remainingReportTime = 0;
            UiThreadUtil.removeCallbacks(reportRunnable);
        }

        @Override
        public void onClosedByLike() {
            // Close reason 1 is passed here; onClosedByComment passes 2. Both then cancel the
            // pending track-info report, the same way onStopped does.
            if (plcLogger != null) {
                plcLogger.logClose(1);
            }
            if (adLogger != null) {
                adLogger.onClosedByLike();
            }
            remainingReportTime = 0;
            UiThreadUtil.removeCallbacks(reportRunnable);
        }

        @Override
        public void onClosedByComment() {
            if (plcLogger != null) {
                plcLogger.logClose(2);
            }
            if (adLogger != null) {
                adLogger.onClosedByComment();
            }
            remainingReportTime = 0;
            UiThreadUtil.removeCallbacks(reportRunnable);
        }

        @Override
        public void onDownloadStarted() {
            // The download tracker gets state 1 here and in onDownloadResumed; paused passes 2,
            // completed passes 3, and install completed passes 4.
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(1);
            }

            if (reportEnabled) {
                // Builds and sends the item directly with code 30, instead of going through
                // prepare(...).report() as the other download reports do.
                reporter.reportItem(reporter.createItem(photo.mEntity, styleInfo), 30);
            }
        }

        @Override
        public void setTemplateType(int templateType) {
            // Each field is read once into a local, so the null check and the assignment use the
            // same reference.
            PlcLogger plcLogger = PLCLogHelper.this.plcLogger;
            if (plcLogger != null) {
                plcLogger.templateType = templateType;
            }
            PlcAdLogger adLogger = PLCLogHelper.this.adLogger;
            if (adLogger != null) {
                adLogger.templateType = templateType;
            }
        }

        @Override
        public void onCardShown(int iconBarStyle) {
            if (plcLogger != null) {
                plcLogger.logShowEvent(4, iconBarStyle);
            }
            if (adLogger != null) {
                adLogger.onCardShown();
            }
        }

        @Override
        public void onPanelShown(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logShowEvent(5, cardTemplateType);
            }
        }

        @Override
        public void onPanelClicked(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logClickEvent(5, cardTemplateType);
            }
            if (adLogger != null) {
                adLogger.onPanelClicked();
            }
        }

        @Override
        public void onCommentClicked(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logClickEvent(6, cardTemplateType);
            }
        }

        @Override
        public void onBarClicked(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logClickEvent(3, cardTemplateType);
            }
        }

        @Override
        public void onBarShown(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logShowEvent(3, cardTemplateType);
            }
            if (adLogger != null) {
                adLogger.onBarShown();
            }
        }

        @Override
        public void onCommentShown(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logShowEvent(6, cardTemplateType);
            }
        }

        @Override
        public void onCardClicked(int cardTemplateType) {
            if (plcLogger != null) {
                plcLogger.logClickEvent(4, cardTemplateType);
            }
            if (adLogger != null) {
                adLogger.onCardClicked();
            }
        }

        @Override
        public void onDownloadStateChanged(int pageNum) {
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(pageNum);
            }
        }

        @Override
        public void onEntryFullyShown(int paneNum) {
            // Logs at most once until resetPauseLog or onDetached clears isPauseLogged.
            if (!isPauseLogged) {
                isPauseLogged = true;
                if (plcLogger != null) {
                    plcLogger.logShowEvent(2, paneNum);
                }
                if (adLogger != null) {
                    adLogger.onEntryFullyShown();
                }
            }
        }

        @Override
        public void onInstallCompleted(int paneNum) {
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(4);
            }
            // Builds a client stat event of type 7 whose element params come from buildParams for
            // paneNum. It is then sent through the LogManager taken from ServiceLocator. It is
            // skipped when the logger is missing or has logging turned off.
            if (plcLogger != null && plcLogger.isLogEnabled()) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "BUSINESS_INSTALL_COMPLETED";
                elementPackage.params =
                        plcLogger.buildParams(paneNum, plcLogger.getActionDescription(paneNum)).toString();
                ClientContent.ContentPackage contentPackage = plcLogger.buildContentPackage(paneNum);
                StatLogger builder = StatLogger.create(7, "BUSINESS_INSTALL_COMPLETED");
                builder.setElementPackage(elementPackage);
                builder.setContentPackage(contentPackage);
                ((LogManager) ServiceLocator.get(1261527171)).logEvent(builder);
                float ratio = AdLogConfig.ratio;
            }

            // Sends ad report 32 apart from the stat event above. It is gated by reportEnabled,
            // not by isLogEnabled.
            if (reportEnabled) {
                reporter.prepare(32, photo.mEntity, styleInfo).report();
            }
        }

        @Override
        public void onStyleInfoUpdated(@NonNull PlcEntryStyleInfo info) {
            // styleInfo is assigned first because getBizType and createDownloadHelper both read
            // it. Setting it later would make them use the previous info.
            styleInfo = info;
            if (plcFactory != null) {
                // Each update drops the old ad logger and creates a new one. The next line assumes
                // the factory returns non-null.
                adLogger = plcFactory.createAdLogger(photo, getBizType());
                adLogger.styleInfo = info;
            }
            plcStyleHolder = createDownloadHelper(styleInfo);

            if (logSession != null) {
                logSession.setPlcEntryStyleInfo(info);
            }
            if (plcLogger != null) {
                plcLogger.styleInfo = info;
                // The biz logger is rebuilt after styleInfo is assigned, so getLogParams runs
                // after the new info is in place.
                if (plcLogger.loggerFactory != null) {
                    plcLogger.bizLogger =
                            plcLogger.loggerFactory.createBizLogger(plcLogger.photo, plcLogger.getLogParams());
                }
            }

            // Schedules reportRunnable only when the style info asks for ad reporting by PLC data;
            // otherwise any earlier post stays as it is.
            if (needReportAdLogByPlcData()) {
                scheduleTrackInfoReport();
            }
        }

        @Override
        public void onStyleChanged(PlcStyleChangeType type) {
            if (plcLogger != null) {
                // Maps the change type to the string stored on the logger; COUNTDOWN is stored as
                // "SURPLUS_DURATION". Types not listed leave the previous value in place.
                switch (type) {
                    case DURATION:
                        plcLogger.styleChangeType = "DURATION";
                        break;
                    case COUNTDOWN:
                        plcLogger.styleChangeType = "SURPLUS_DURATION";
                        break;
                    case PROGRESS:
                        plcLogger.styleChangeType = "PROGRESS";
                        break;
                    case TIMER:
                        plcLogger.styleChangeType = "TIMER";
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void setLogPageType(PlcEntryStyleInfo.PageType type) {
            logPageType = type;
        }

        @Override
        public void setPlayerPaused(boolean paused) {
            playerPaused = paused;
        }

        @Override
        public void setReportEnabled(boolean enabled) {
            reportEnabled = enabled;
        }

        @Override
        public void onBizEvent(String text) {
            // The plugin is looked up on every call. styleInfo is passed as it is, so it is null
            // before the first onStyleInfoUpdated.
            PlcBizLogPlugin bizPlugin = (PlcBizLogPlugin) Plugins.get(-1694791652);
            bizPlugin.reportEvent(photo.mEntity, styleInfo, text);
        }

        @Override
        public void onBizExtraEvent(String text) {
            PlcBizLogPlugin bizPlugin = (PlcBizLogPlugin) Plugins.get(-1694791652);
            bizPlugin.reportExtraEvent(photo.mEntity, styleInfo, text);
        }

        @Override
        public void onTrackUrls(List<String> precReportUrls, int reportUrlsStartTime) {
            // Nothing is logged for this event.
        }

        @Override
        public void onItemClicked(int playedSeconds, int cardTemplateType) {
            if (plcLogger != null) {
                // Item events pass kind 1 for a click; onItemShown passes kind 2 together with its
                // impression urls.
                plcLogger.logItemEvent(1, playedSeconds, cardTemplateType, null);
            }
        }

        @Override
        public void onEntryShown(int i, String s) {
            // Logged only once until the start flag is reset
            if (!isStartLogged) {
                isStartLogged = true;
                if (plcLogger != null) {
                    plcLogger.logEntryShow(1, i, s);
                }
                if (adLogger != null) {
                    adLogger.onEntryShown();
                }
            }
        }

        @Override
        public void onDownloadResumed(long impressionStartTime, long impressionEndTime) {
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(1);
            }

            if (reportEnabled) {
                // Report 34 carries the impression start and end times through
                // DownloadResumedModifier. Paused and completed use report 33 and report 31 with
                // their own modifiers.
                reporter.prepare(34, photo.mEntity, styleInfo)
                        .with(new DownloadResumedModifier(impressionStartTime, impressionEndTime))
                        .report();
            }
        }

        @Override
        public void onTagClicked(int playedSeconds, PlcEntryStyleInfo.TagPackage tagPackage) {
            // Tag clicks are dropped when there is no logger. Otherwise the description comes from
            // getActionDescription(2), with the played seconds and the tag package passed through.
            if (plcLogger == null) {
                return;
            }
            plcLogger.logActionEvent(2, playedSeconds, tagPackage, 0, false,
                    plcLogger.getActionDescription(2), null);
        }

        @Override
        public void onActionClicked(int iconBarStyle, String defaultDescription) {
            if (plcLogger != null) {
                // Same call as onActionConfirmed except that the fifth argument is false here and
                // true there.
                plcLogger.logActionEvent(1, iconBarStyle, null, 0, false, defaultDescription, null);
            }
        }

        @Override
        public void onDownloadPaused(long impressionStartTime, long impressionEndTime) {
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(2);
            }

            if (reportEnabled) {
                reporter.prepare(33, photo.mEntity, styleInfo)
                        .with(new DownloadPausedModifier(impressionStartTime, impressionEndTime))
                        .report();
            }
        }

        @Override
        public void onActionConfirmed(int iconBarStyle, String defaultDescription) {
            if (plcLogger != null) {
                plcLogger.logActionEvent(1, iconBarStyle, null, 0, true, defaultDescription, null);
            }
        }

        @Override
        public void onDownloadCompleted(long impressionStartTime, long impressionEndTime) {
            if (plcLogger != null && plcLogger.getDownloadStateTracker() != null) {
                plcLogger.getDownloadStateTracker().onStateChanged(3);
            }
            // Builds a stat event of type 10 whose content package for kind 1 gets an order info
            // package built from the logger's order info. Its params use the description for
            // getActionType(1).
            if (plcLogger != null && plcLogger.isLogEnabled()) {
                StatLogger builder = StatLogger.create(10, "DOWNLOAD_SUCCESS");
                ClientContent.ContentPackage contentPackage = plcLogger.buildContentPackage(1);
                contentPackage.ksOrderInfoPackage = OrderInfoPackages.create(plcLogger.getOrderInfo());
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "DOWNLOAD_SUCCESS";
                elementPackage.params = plcLogger.buildParams(1,
                        plcLogger.getActionDescription(plcLogger.getActionType(1))).toString();
                builder.setElementPackage(elementPackage);
                builder.setContentPackage(contentPackage);
                ((LogManager) ServiceLocator.get(1261527171)).logEvent(builder);
                float ratio = AdLogConfig.ratio;
            }

            if (reportEnabled) {
                reporter.prepare(31, photo.mEntity, styleInfo)
                        .with(new DownloadCompletedModifier(impressionStartTime, impressionEndTime)).report();
            }
        }

        @Override
        public void onPlayFinished(int state, int reason) {
            // The pending track-info report is cancelled before the skip check, so even a skipped
            // event stops it. When state is 2 and a skip rule applies, the method returns before
            // hasPlayed changes.
            UiThreadUtil.removeCallbacks(reportRunnable);
            if (state == 2 && (shouldSkipPlayLog() || shouldSkipReplayLog())) {
                return;
            }
            if (adLogger != null && adLogger instanceof PlcAdLoggerImpl) {
                PlcAdLoggerImpl adLoggerImpl = (PlcAdLoggerImpl) adLogger;
                if (adLoggerImpl.isReportEnabled()) {
                    Map<String, Object> params = new ArrayMap<>();
                    // Sent with play count plus one, for example playCount 0 gives photoPlayCount
                    // 1. It goes out as report 170 with the finish reason as its value, and only
                    // when the ad logger has reporting turned on.
                    params.put("photoPlayCount", adLoggerImpl.playCount + 1);
                    AdLogItem item = adLoggerImpl.createLogItem();
                    item.putExtraParams(params);
                    adLoggerImpl.reporter.reportItemWithValue(item, 170, reason);
                }
            }
            hasPlayed = true;
        }

        @Override
        public void onPlayStarted(int state, int reason) {
            UiThreadUtil.removeCallbacks(reportRunnable);
            // Same skip rule as onPlayFinished. When the event is not skipped, the ad logger
            // reports a started state with the given reason.
            if (state == 2 && (shouldSkipPlayLog() || shouldSkipReplayLog())) {
                return;
            }
            if (adLogger != null && adLogger instanceof PlcAdLoggerImpl) {
                ((PlcAdLoggerImpl) adLogger).reportPlayState(true, reason);
            }
            hasPlayed = true;
        }

        @Override
        public void onPlayPaused(int state, int reason) {
            UiThreadUtil.removeCallbacks(reportRunnable);
            if (state == 2 && (shouldSkipPlayLog() || shouldSkipReplayLog())) {
                return;
            }
            // hasPlayed is set before the paused state is reported, so a later state-2 event can
            // hit shouldSkipReplayLog.
            hasPlayed = true;
            if (adLogger instanceof PlcAdLoggerImpl) {
                ((PlcAdLoggerImpl) adLogger).reportPlayState(false, reason);
            }
        }

        @Override
        public void onItemShown(int playedSeconds, int cardTemplateType, List<String> impUrls) {
            if (plcLogger != null) {
                plcLogger.logItemEvent(2, playedSeconds, cardTemplateType, impUrls);
            }
        }
    };

    /**
     * After this, startTimer and stopTimer do nothing until onAttached creates a new timer.
     */
    public void releaseTimer() {
        stopTimer();
        countDownTimer = null;
    }

    /**
     * Returns the style info that was set last, or the one of the photo when none was set.
     */
    public PlcEntryStyleInfo getPlcEntryStyleInfo() {
        // Falls back to the photo's own info, so photo must be non-null whenever styleInfo has not
        // been set.
        PlcEntryStyleInfo info = styleInfo;
        if (info == null) {
            info = photo.getPlcEntryStyleInfo();
        }
        return info;
    }

    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    /**
     * Ad PLC styles are never skipped. Otherwise the provider decides, and there is no skip when
     * no provider is set.
     */
    public boolean shouldSkipPlayLog() {
        return PlcAdHelper.isAdPlc(styleInfo) ? false : statusProvider != null && statusProvider.shouldSkipPlayLog();
    }

    public boolean shouldSkipReplayLog() {
        // Returns true only when hasPlayed is set and the provider asks to skip replays. So the
        // first state-2 event is still logged and sets hasPlayed, and later state-2 events are
        // skipped.
        return statusProvider == null ? false : statusProvider.shouldSkipReplayLog() && hasPlayed;
    }

    private int getBizType() {
        PlcEntryStyleInfo info = getPlcEntryStyleInfo();
        // Returns 0 when no style info is available from either source.
        return info != null ? info.mBizType : 0;
    }

    private boolean needReportAdLogByPlcData() {
        PlcEntryStyleInfo info = getPlcEntryStyleInfo();
        return info != null && info.needReportAdLogByPlcData();
    }

    // Posts the track info report after the delay configured in the style info.
    private void scheduleTrackInfoReport() {
        // The configured time is in seconds: 3 becomes a 3000 ms delay. A negative value turns the
        // report off, and 0 posts it at once. Any earlier post is removed first, so repeated style
        // updates do not queue two reports. The start time is recorded for the pause bookkeeping.
        PlcEntryStyleInfo info = getPlcEntryStyleInfo();
        if (info != null
                && info.mEventTrackData != null
                && info.mEventTrackData.mAdEventTrackData != null) {
            PlcEntryStyleInfo.AdEventTrackData adEventTrackData = info.mEventTrackData.mAdEventTrackData;
            long reportTrackInfoTime = adEventTrackData.mReportTrackInfoTime;
            if (reportTrackInfoTime >= 0L) {
                UiThreadUtil.removeCallbacks(reportRunnable);
                UiThreadUtil.postDelayed(reportRunnable, reportTrackInfoTime * 1000L);
                adLogStartTime = SystemClock.uptimeMillis();
                remainingReportTime = adEventTrackData.mReportTrackInfoTime * 1000L;
            }
        }
    }

    private String getDownloadUrl(PlcEntryStyleInfo info) {
        // Returns an empty string when there is no style info. A null pageType is treated as
        // UNKNOWN, which falls into the default chain.
        if (info == null || info.mStyleInfo == null) {
            return "";
        }
        PlcEntryStyleInfo.StyleInfo entryStyle = info.mStyleInfo;
        PlcEntryStyleInfo.PageType type = pageType == null ? PlcEntryStyleInfo.PageType.UNKNOWN : pageType;
        PlcEntryStyleInfo.WeakStyleInfo weakStyle = entryStyle.mWeakStyleTemplateInfo;
        PlcEntryStyleInfo.StrongStyleInfo strongStyle = entryStyle.mStrongStyleTemplateInfo;
        PlcEntryStyleInfo.CoverStyleInfo coverStyle = entryStyle.mCoverStyleTemplateInfo;
        PlcEntryStyleInfo.LongVideoStyleInfo longVideoStyle = entryStyle.mLongVideoStyleTemplateInfo;
        PlcEntryStyleInfo.CommentStyleInfo commentStyle = entryStyle.mCommentStyleInfo;
        String url;
        switch (type) {
            // COUPLE and SINGLE pages try the weak style url first and fall back to the strong
            // style url.
            case COUPLE:
            case SINGLE:
                url = PlcStyleUrls.getWeakStyleUrl(weakStyle);
                if (StringHelper.isEmpty(url)) {
                    url = PlcStyleUrls.getStrongStyleUrl(strongStyle);
                }
                break;
            case ATTENTION_LIST:
                url = PlcStyleUrls.getCoverStyleUrl(coverStyle);
                break;
            case LONG_VIDEO_DETAIL:
                url = PlcStyleUrls.getLongVideoStyleUrl(longVideoStyle);
                break;
            case SINGLE_COMMENT:
                url = PlcStyleUrls.getCommentStyleUrl(commentStyle);
                break;
            default:
                // Take the first style that provides a url
                url = PlcStyleUrls.getWeakStyleUrl(weakStyle);
                if (StringHelper.isEmpty(url)) {
                    url = PlcStyleUrls.getStrongStyleUrl(strongStyle);
                }
                if (StringHelper.isEmpty(url)) {
                    url = PlcStyleUrls.getLongVideoStyleUrl(longVideoStyle);
                }
                if (StringHelper.isEmpty(url)) {
                    url = PlcStyleUrls.getCoverStyleUrl(coverStyle);
                }
                if (StringHelper.isEmpty(url)) {
                    url = PlcStyleUrls.getCommentStyleUrl(commentStyle);
                }
                break;
        }
        return url;
    }

    private PlcDownloadHelper createDownloadHelper(PlcEntryStyleInfo info) {
        // Picks the game center helper only when the plugin is available and the built params have
        // a non-empty download id; otherwise it returns the default helper. Null info gives empty
        // strings for the url, package, icon and app name.
        Plugin gameCenterPlugin = (GameCenterPlugin) Plugins.get(-1986139969);
        String downloadUrl = getDownloadUrl(info);
        String packageName = info != null && info.mStyleInfo != null ? info.mStyleInfo.mPackageName : "";
        String appIconUrl = info != null && info.mStyleInfo != null ? info.mStyleInfo.mAppIconUrl : "";
        String appName = info != null && info.mStyleInfo != null ? info.mStyleInfo.mAppName : "";
        GameCenterDownloadParams params =
                GameCenterParamsHelper.create(downloadUrl, packageName, appIconUrl, appName);
        return gameCenterPlugin.isAvailable() && !StringHelper.isEmpty(params.mDownloadId)
                ? new GameCenterDownloadHelper(params)
                : new DefaultDownloadHelper();
    }

    /**
     * Freezes the track-info countdown while the owner is paused and restarts it with the time
     * left on resume.
     */
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // Keep the time left so the report can be posted again on resume
            if (adLogStartTime > 0 && remainingReportTime > 0) {
                // Example: remaining 5000, paused 2000 ms after the start, leaves 3000. If the
                // elapsed time reaches the remaining time, the value drops to zero or below, and
                // onResume does not post again.
                remainingReportTime -= (SystemClock.uptimeMillis() - adLogStartTime);
                UiThreadUtil.removeCallbacks(reportRunnable);
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            if (remainingReportTime > 0) {
                // Restarting the start time here makes the next onPause subtract only the time
                // spent since this resume.
                adLogStartTime = SystemClock.uptimeMillis();
                UiThreadUtil.postDelayed(reportRunnable, remainingReportTime);
            }
        }
    };

    /**
     * Declared after listener but only read when callbacks run, which is after construction has
     * finished.
     */
    public final AdLogReporter reporter = AdLogReporters.create();
    public int count = 0;
    /**
     * Built with this helper instance, so it can reach the helper's fields.
     */
    public final IMediaPlayer.OnInfoListener infoListener = new PlayerInfoListener(this);
    public final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the UI thread through postDelayed. It sends report 402 with a
            // TrackInfoModifier built from the info current at run time, not at scheduling time.
            PlcEntryStyleInfo info = getPlcEntryStyleInfo();
            reporter.prepare(402, photo.mEntity, info).with(new TrackInfoModifier(info)).report();
        }
    };

    public AttachChangedListener playerListener = new AttachChangedListener() {

        @Override
        public void onAttached() {
            // Resets the progress state on each attach. The duration is read from the player when
            // one is set, and is 0 otherwise.
            durationReady = false;
            playedTime = 0;
            duration = player != null ? player.getDuration() : 0;

            // Inside this anonymous class, this is the AttachChangedListener, not the outer
            // helper, so both callbacks receive the listener. The timer is created on each attach
            // but starts only if the player helper reports that it is playing.
            countDownTimer = new TickTimer(1000L, new TimerTickCallback(this));
            if (player != null) {
                playerHelper = new DetailPlayerPlayOrNotHelper(player, new PlayStateCallback(this));
                if (playerHelper.isPlaying) {
                    startTimer();
                }
            }
        }

        @Override
        public void onDetached() {
            // Resets the one-shot flags so the next attach logs the entry show and the full show
            // again. It also releases the timer and unregisters the helper's listeners from its
            // player.
            count = 0;
            isStartLogged = false;
            isPauseLogged = false;
            releaseTimer();
            if (playerHelper != null) {
                PlayerLogger.get().log("DetailPlayerPlayOrNotHe", "release", playerHelper.hashCode(),
                        playerHelper.player);
                playerHelper.player.removeStateChangedListener(playerHelper.stateChangedListener);
                playerHelper.player.removeOnInfoListener(playerHelper.infoListener);
                playerHelper.player.removeEventListener(playerHelper.eventListener);
                PlayerListener helperListener = playerHelper.playerListener;
                // The registry removal applies only when the player is a DefaultPlayer and the
                // helper has a listener.
                if (helperListener != null && playerHelper.player instanceof DefaultPlayer) {
                    ((DefaultPlayer) playerHelper.player).listenerRegistry.remove(helperListener);
                }
            }
            // Cancels the queued report. remainingReportTime is left as it is, so a later
            // lifecycle onResume can post the report again.
            UiThreadUtil.removeCallbacks(reportRunnable);
        }

        @Override
        public void onActivated() {

        }

        @Override
        public void onDeactivated() {

        }
    };

}
