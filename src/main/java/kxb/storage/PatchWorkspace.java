/*
 * Runs a bundle update for one platform. update gets the offered bundles from the subclass's
 * checkUpdate, filters them with checkBundles and runs install for each one. install either reuses
 * a matching local entry, or calls fetchBundle, unpacks the zip into a new version directory,
 * checks its manifest, builds the record with createBundleInfo and inserts it into the platform's
 * local store. Subclasses supply the source-specific steps, and this class fixes their order.
 * Every log line carries the platform and source name as a prefix.
 */
package kxb.storage;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;
import com.kwai.kxb.update.model.DownloadPriority;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import app.bundle.cleanup.BundleEntryMatcher;
import app.bundle.cleanup.LocalBundleEntry;
import app.bundle.cleanup.LocalStore;
import app.bundle.cleanup.LocalStoreFactory;
import app.bundle2.KxbManager;
import app.config9.LoggerHolder;
import app.unzip.ZipExtractor;

import bundle.config.BundleConfig;
import bundle.config.BundleConfigHolder;
import bundle.config.BundleListResult;
import bundle.stat.BundleListener;
import bundle.stat.BundleStatReporter;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kds.patch.RemoteBundleConfig;
import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of a bundle update source for one platform: it asks the source which bundles are new,
 * downloads each and unpacks it into a fresh version directory, and records it in the platform's
 * local store.
 */
public abstract class PatchWorkspace {
    /**
     * Chooses the local store, the version directory and the log prefix, and is fixed at
     * construction.
     */
    @NotNull
    private final PlatformType platformType;

    public PatchWorkspace(@NotNull PlatformType platformType) {
        this.platformType = platformType;
    }

    @NotNull
    public final PlatformType getPlatformType() {
        return this.platformType;
    }

    @NotNull
    public abstract String getName();

    /**
     * The bundles the source offers: for bundleId, or every bundle of the platform when it is "".
     */
    @NotNull
    public abstract Single<BundleConfigHolder<RemoteBundleConfig>> checkUpdate(@NotNull String bundleId,
            boolean use3in1, boolean exclusiveRequest, int schemeVersion, @Nullable Boolean fallbackEnabled,
            @NotNull BundleListener updateListener);

    /**
     * The offered bundles worth installing now.
     */
    @NotNull
    public abstract List checkBundles(@NotNull List list, @NotNull String bundleId, boolean calledInPreCheck);

    /**
     * Downloads the bundle's zip; the Single emits the zip file.
     */
    public abstract Single fetchBundle(DownloadPriority priority, boolean isPreload, BundleConfig config,
            BundleListener updateListener);

    public abstract LocalBundleEntry createBundleInfo(BundleConfig config, File installDir);

    public final void logError(String msg, Throwable throwable) {
        // The message reads "[P][N] -> msg", where P is the platform enum constant's name and N is
        // getName().
        LoggerHolder.getLogger().error("[" + this.platformType.name() + "][" + getName() + "] -> " + msg, throwable);
    }

    /**
     * The throwable is left out (bit 2 of mask), so only the message is logged.
     */
    public static void logInfo(PatchWorkspace workspace, String msg, Throwable throwable, int mask, Object marker) {
        LoggerHolder.getLogger().info("[" + workspace.platformType.name() + "][" + workspace.getName() + "] -> " + msg,
                (mask & 2) != 0 ? null : throwable);
    }

    /**
     * Checks for updates and installs what the source offers. For one bundle an install failure
     * fails the result; when every bundle is updated ("" as bundleId), a failing bundle is logged
     * and left out.
     */
    @NotNull
    public final Single<BundleListResult> update(@NotNull final String bundleId,
            @NotNull final DownloadPriority priority, final boolean isPreload, boolean use3in1, int minBundleVersion,
            @Nullable Boolean fallbackEnabled, @Nullable BundleListener listener) {
        // One reporter, wrapping the caller's listener (which may be null), is passed to
        // checkUpdate and to every install, so all events of this update go through it.
        final BundleListener reporter = new BundleStatReporter(this.platformType, listener);
        // exclusiveRequest is always false here, and minBundleVersion is passed on as
        // schemeVersion.
        return checkUpdate(bundleId, use3in1, false, minBundleVersion, fallbackEnabled, reporter)
                .flatMap(new Function<BundleConfigHolder<RemoteBundleConfig>, SingleSource<BundleListResult>>() {
                    @Override
                    public SingleSource<BundleListResult> apply(final BundleConfigHolder<RemoteBundleConfig> holder) {
                        // isPreload is passed on as calledInPreCheck.
                        List<RemoteBundleConfig> configs = checkBundles(holder.getConfigs(), bundleId, isPreload);
                        List<Single<List<LocalBundleEntry>>> installs = new ArrayList<>();
                        for (final RemoteBundleConfig config : configs) {
                            // Each install is wrapped as a one-element list, so a skipped failure
                            // can add an empty list and the zip below can join all results by
                            // concatenation.
                            Single<List<LocalBundleEntry>> install = install(priority, isPreload, config, reporter)
                                    .map(entry -> Collections.singletonList(entry));
                            // Failures are only swallowed when every bundle is updated. With three
                            // bundles where the second fails, the result holds two entries. With a
                            // named bundleId, the error passes through and fails the zip.
                            if (bundleId.length() == 0) {
                                install = install.onErrorReturn(error -> {
                                    logError("install " + config.getBundleId() + " failed", error);
                                    return Collections.emptyList();
                                });
                            }
                            installs.add(install);
                        }
                        Single<List<LocalBundleEntry>> all;
                        // Single.zip over no sources yields no list to map, so an empty offer goes
                        // straight to an empty result.
                        if (installs.isEmpty()) {
                            all = Single.just(Collections.<LocalBundleEntry>emptyList());
                        } else {
                            // zip waits for every install, gives the results in the order of
                            // installs, and fails as a whole on any error that was not swallowed.
                            all = Single.zip(installs, results -> {
                                List<LocalBundleEntry> entries = new ArrayList<>();
                                for (Object result : results) {
                                    // Each result is a list made by the map at 304 or by
                                    // onErrorReturn at 308.
                                    entries.addAll((List<LocalBundleEntry>) result);
                                }
                                return entries;
                            });
                        }
                        return all.map(entries -> {
                            BundleListResult result = new BundleListResult(entries);
                            // The download task from the check result travels with the installed
                            // entries.
                            result.downloadTask = holder.getTask();
                            return result;
                        });
                    }
                });
    }

    /**
     * The same version already installed is reused; otherwise the zip is downloaded, unpacked into
     * a new version directory, checked against its manifest and recorded.
     */
    @NotNull
    public final Single<LocalBundleEntry> install(DownloadPriority priority, boolean isPreload,
            @NotNull final RemoteBundleConfig config, @NotNull final BundleListener listener) {
        // The store is per platform, so a record installed for one platform is never reused for
        // another.
        final LocalStore store = LocalStoreFactory.INSTANCE.get(this.platformType);
        for (LocalBundleEntry entry : store.queryEntries(config.getBundleId())) {
            // The first entry with the same version code that also passes the matcher is reused
            // without downloading. For example, an offered version 12 with a matching local
            // version 12 returns at once, and fetchBundle is never called.
            if (entry.getVersionCode() == config.getVersionCode() && BundleEntryMatcher.matches(entry, this.platformType)) {
                return Single.just(entry);
            }
        }
        // The download starts only when the returned Single is subscribed; the steps below run on
        // its emitted zip file.
        Single<File> zip = fetchBundle(priority, isPreload, config, listener);
        return zip.map(file -> {
            listener.onPatchStart(config);
            // Each bundle and version code gets its own directory, so unpacking does not write
            // into an installed version.
            File dir = KxbPaths.INSTANCE.newVersionDir(this.platformType, config.getBundleId(), config.getVersionCode());
            try {
                ZipExtractor.INSTANCE.extractAll(new ZipFile(file), dir);
                // A manifest that fails isMetaValid raises a KxbException, which the catch below
                // handles like any other failure.
                if (!KxbManager.INSTANCE.isMetaValid(new File(dir, "manifest.json"))) {
                    throw new KxbException(KxbExceptionCode.DOWNLOAD_ERROR, "manifest of " + config + " does not match",
                            null, 4, null);
                }
                LocalBundleEntry entry = createBundleInfo(config, dir);
                // The record is inserted only after the unpack and the manifest check have passed.
                store.insert(Collections.singletonList(entry));
                listener.onPatchFailed(config, null);
                return entry;
            } catch (Throwable e) {
                // Any failure in opening, unpacking, checking, building or inserting removes the
                // whole directory, so no partial version stays on disk. The listener then gets the
                // error, and the rethrow fails the Single.
                FilesKt.deleteRecursively(dir);
                listener.onPatchFailed(config, e);
                throw e;
            }
        });
    }
}
