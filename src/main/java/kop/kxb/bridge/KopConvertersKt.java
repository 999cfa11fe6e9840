/*
 * Holds the static conversions between the kop model and the kxb model that the bridge classes
 * rely on. Priorities, platform names, bundle sources and cache types are mapped case by case,
 * bundle records are copied field by field in both directions, and a kop BundleFilter is wrapped
 * as a kxb BundleVersionRule. The mapper classes and ObviLioManager route their conversions
 * through these methods.
 */
package kop.kxb.bridge;

import com.kwai.kop.model.KopBundleCacheType;
import com.kwai.kop.model.KopBundleSource;
import com.kwai.kop.model.KopDownloadPriority;
import com.kwai.kxb.BundleSource;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;

import kop.bundle.BundleFilter;
import kop.bundle.BundleRecord;

import kotlin.NoWhenBranchMatchedException;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

import app.kxb.versioncheck.BundleVersionRule;

public final class KopConvertersKt {
    /**
     * The returned rule keeps a reference to the filter and converts each candidate bundle to a
     * BundleRecord before asking filter.matches, so the filter sees the same field pairing that
     * toKopBundle produces.
     */
    @NotNull
    public static final BundleVersionRule toKxb(@NotNull final BundleFilter filter) {
        return new BundleVersionRule() {
            @Override
            @NotNull
            public String getName() {
                return filter.getName();
            }

            @Override
            public boolean check(@NotNull ObviLioInfo bundle) {
                BundleRecord kopInfo = KopConvertersKt.toKopBundle(bundle);
                return filter.matches(kopInfo);
            }
        };
    }

    /**
     * Maps HIGH, MIDDLE and LOW to the kxb constant of the same rank; any other constant throws
     * NoWhenBranchMatchedException.
     */
    @NotNull
    public static final DownloadPriority toKxb(@NotNull KopDownloadPriority priority) {
        DownloadPriority kxbPriority;
        switch (priority) {
            case HIGH:
                kxbPriority = DownloadPriority.High;
                break;
            case MIDDLE:
                kxbPriority = DownloadPriority.Middle;
                break;
            case LOW:
                kxbPriority = DownloadPriority.Low;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return kxbPriority;
    }

    /**
     * Accepts the short names "rt" and "native" as well as any exact PlatformType constant name,
     * so "native" and "KDS_NATIVE" both give KDS_NATIVE; an unmatched string makes valueOf throw
     * IllegalArgumentException, and a null bizType throws NullPointerException from the switch.
     */
    @NotNull
    public static final PlatformType toKxbPlatformType(@NotNull String bizType) {
        switch (bizType) {
            case "rt":
                return PlatformType.KDS_REACT;
            case "native":
                return PlatformType.KDS_NATIVE;
            default:
                return PlatformType.valueOf(bizType);
        }
    }

    /**
     * Copies the bundle field by field into a fresh BundleRecord under the pairings below, then
     * translates source and cache type; a null source or cache type throws NullPointerException
     * from its switch.
     */
    @NotNull
    public static final BundleRecord toKopBundle(@NotNull ObviLioInfo bundle) {
        BundleRecord record = new BundleRecord();
        record.name = bundle.getBundleId();
        record.state = bundle.getVersionCode();
        record.md5 = bundle.getVersionName();
        record.lastUsed = bundle.getTaskId();
        record.errorCode = bundle.getFlags();
        record.extra = bundle.getExtraInfo();
        record.channel = bundle.getInstallDirPath();
        record.url = bundle.getFiltersInfo();
        BundleSource source = bundle.getSource();
        KopBundleSource sourceType;
        switch (source) {
            case PRESET:
                sourceType = KopBundleSource.PRESET;
                break;
            case REMOTE:
                sourceType = KopBundleSource.REMOTE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        record.sourceType = sourceType;
        String cacheType = bundle.getCacheType();
        KopBundleCacheType kopCacheType;
        switch (cacheType) {
            case "MEMORY":
                kopCacheType = KopBundleCacheType.MEMORY;
                break;
            // Bundles fetched over the network are reported as AIR
            case "NETWORK":
                kopCacheType = KopBundleCacheType.AIR;
                break;
            case "DISK":
                kopCacheType = KopBundleCacheType.DISK;
                break;
            case "UNKNOWN":
                kopCacheType = KopBundleCacheType.UNKNOWN;
                break;
            // Unrecognised cache-type strings are treated like "UNKNOWN" rather than failing.
            default:
                kopCacheType = KopBundleCacheType.UNKNOWN;
                break;
        }
        record.cacheType = kopCacheType;
        return record;
    }

    /**
     * Carries over only name, version, md5 and channel, passed to the ObviLioInfo constructor in
     * that order; every other BundleRecord field is dropped.
     */
    @NotNull
    public static final ObviLioInfo toObviLio(@NotNull BundleRecord record) {
        return new ObviLioInfo(record.name, record.getVersion(), record.md5, record.channel);
    }
}
