/*
 * Receives the result of a config request and, unless it is degraded, applies it in order: it
 * saves the result on the handler, starts the preload-file pipeline, saves the domain info, turns
 * each usable loading info into a paired loading config and resource record for LoadingManager,
 * persists the domain info as JSON in HybridPrefs, and then notifies the handler. The pipeline
 * filters by platform, registers names, skips files already stored with the same md5, downloads
 * the rest, records them in the file DAO and hands them to the handler. A degraded result only
 * calls onDegraded, and a failure is only logged.
 */
package hybrid.preload;

import android.net.Uri;

import app.velvara.callback.VelvaraCallback;
import app.unzip.FileMd5Utils;
import app.errors.Logger2;
import appconfig.AppConfigHolder;
import app.utils.LogUtil2;

import com.kwai.middleware.azeroth.net.response.AzerothApiError;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import yoda.loading.AddLoadingInfoCallable;
import yoda.loading.ConfigUpdateErrorConsumer;
import yoda.loading.ConfigUpdateLogConsumer;
import yoda.loading.LoadingManager;
import yoda.loading.ResourceUpdateErrorConsumer;
import yoda.loading.ResourceUpdateLogConsumer;
import yoda.loading.StartDownloadsRunnable;
import yoda.loading.UpdateCacheCallable;
import model.AppInfo;
import model.HyInfo;

import org.jetbrains.annotations.NotNull;

import yoda.config.ConfigResult;

public final class AppConfigHandler extends VelvaraCallback {
    public final PreloadHandler handler;

    public AppConfigHandler(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object o) {
        ConfigResult result = (ConfigResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        LogUtil2.logInfo("AppConfigHandler", "Get biz config success: degrade=" + result.mDegraded);
        if (!result.mDegraded) {
            this.handler.saveConfig(result);
            PreloadHandler preloadHandler = this.handler;
            Objects.requireNonNull(preloadHandler);
            // A missing domain info or file list becomes an empty stream, which completes without
            // touching the handler.
            List<ConfigResult.PreloadFileInfo> preloadFiles = result.mDomainInfo == null ? null : result.mDomainInfo.mPreloadFiles;
            // Downloads deliver their results on the global executor scheduler, so recording items
            // and handing them to the handler happen later. This method does not wait for them,
            // and notifyConfigChanged can run before any file is recorded.
            Observable.fromIterable(preloadFiles == null ? CollectionsKt.<ConfigResult.PreloadFileInfo>emptyList() : preloadFiles)
                    .filter(PlatformMatchFilter.INSTANCE)
                    .map(new PreloadNameMapper<>(preloadHandler))
                    .filter(new PreloadFileFilter<>(preloadHandler))
                    .map(PreloadInfoMapper.INSTANCE)
                    .flatMap(new PreloadDownloadMapper(preloadHandler))
                    .map(new PreloadRecordMapper<>(preloadHandler))
                    .subscribe(new PreloadRecordConsumer(preloadHandler), PreloadErrorConsumer.INSTANCE);
            this.handler.saveDomainInfo(result.mDomainInfo);
            Objects.requireNonNull(this.handler);
            Intrinsics.checkNotNullParameter(result, "result");
            // The two lists grow together: an entry goes into both or into neither, so index i of
            // each describes the same loading info.
            ArrayList<AppInfo> configList = new ArrayList<>();
            ArrayList<HyInfo> resList = new ArrayList<>();
            ConfigResult.DomainInfo domainInfo = result.mDomainInfo;
            if (domainInfo != null) {
                Iterable<ConfigResult.LoadingInfo> loadingInfoList = domainInfo.mLoadingInfoList;
                if (loadingInfoList != null) {
                    for (ConfigResult.LoadingInfo info : loadingInfoList) {
                        String id = info.id;
                        if (id == null || id.length() == 0) {
                            continue;
                        }
                        String resourceUrl = info.resourceUrl;
                        if (resourceUrl == null || resourceUrl.length() == 0) {
                            continue;
                        }
                        String resMd5 = info.resMd5;
                        // Without an md5 in the config, derive it from the resource path.
                        if (resMd5 == null || resMd5.length() == 0) {
                            // If parsing or hashing throws, the error is reported and resMd5 keeps
                            // its null or empty value, so the check below skips the entry.
                            try {
                                Uri uri = Uri.parse(info.resourceUrl);
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                // For a resource URL whose path is /anim/loading.zip, getMd5
                                // receives /anim/loading.zip, the path part without scheme, host
                                // or query.
                                resMd5 = FileMd5Utils.getMd5(uri.getPath());
                            } catch (Exception e) {
                                Logger2.INSTANCE.report(e);
                            }
                        }
                        if (resMd5 == null || resMd5.length() == 0) {
                            continue;
                        }
                        HyInfo hyInfo = new HyInfo(resMd5);
                        hyInfo.resUrl = info.resourceUrl;
                        hyInfo.resType = info.animationType;
                        resList.add(hyInfo);
                        String infoId = info.id;
                        Intrinsics.checkNotNullExpressionValue(infoId, "it.id");
                        AppInfo appInfo = new AppInfo(infoId);
                        appInfo.loadingText = info.loadingText;
                        appInfo.loadingTextColor = info.loadingTextColor;
                        appInfo.bgColor = info.bgColor;
                        appInfo.timeout = info.timeout;
                        appInfo.width = info.width;
                        appInfo.height = info.height;
                        appInfo.offsetTop = info.offsetTop;
                        // The loading config points to its resource by the same md5 the HyInfo was
                        // built with.
                        appInfo.resMd5 = hyInfo.md5;
                        configList.add(appInfo);
                    }
                }
            }
            LoadingManager loadingManager = LoadingManager.INSTANCE;
            Objects.requireNonNull(loadingManager);
            Intrinsics.checkNotNullParameter(configList, "configList");
            // Both updates run on LoadingManager's io scheduler, and LoadingManager keeps their
            // disposables; nothing here orders one before the other.
            loadingManager.addDisposable(Observable.fromCallable(new AddLoadingInfoCallable<>(configList))
                    .subscribeOn(LoadingManager.ioScheduler)
                    .subscribe(ConfigUpdateLogConsumer.INSTANCE, ConfigUpdateErrorConsumer.INSTANCE));
            Intrinsics.checkNotNullParameter(resList, "resList");
            // The third subscriber argument runs StartDownloadsRunnable only when the cache update
            // completes; on an error, the error consumer runs and no downloads start.
            loadingManager.addDisposable(Observable.fromCallable(new UpdateCacheCallable<>(resList))
                    .subscribeOn(LoadingManager.ioScheduler)
                    .subscribe(ResourceUpdateLogConsumer.INSTANCE, ResourceUpdateErrorConsumer.INSTANCE, StartDownloadsRunnable.INSTANCE));
            // A null domain info makes putSerializable do nothing, so the value stored earlier
            // stays.
            HybridPrefs.putSerializable(AppConfigHolder.INSTANCE.getContext(), "key_domain_info", result.mDomainInfo);
            LogUtil2.logInfo("AppConfigHandler", "notify biz config changed from request.");
            this.handler.notifyConfigChanged();
        } else {
            // Nothing is saved or downloaded for a degraded result.
            this.handler.onDegraded();
        }
    }

    @Override
    public void onFailure(@NotNull AzerothApiError e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A failure is only logged; the handler receives no call.
        LogUtil2.logErrorWithThrowable("AppConfigHandler", e);
    }
}
