/*
 * Answers every AppEnvironment query for the networking layer from constants, static fields on
 * AppContextHolder, shared preferences, the current user, and services fetched from ServiceLocator
 * or ServiceRegistry. Most getters read their source afresh on each call. The hardware-related
 * ones (SoC, OS, board platform, screen size, width, density, CPU ABI) memoize into static fields
 * of DeviceInfoCache. When isCacheEnabled is true, some of them also persist to PrefsHolder
 * preferences, so later process starts skip the computation. getVersion and getSessionId keep
 * per-instance cache fields. getLoginToken starts a background headset monitor on its first call
 * after app start.
 */
package app.deviceinfo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.config2.AppEnvironment;
import app.config2.DeviceInfo;
import app.diffinfo.KeyConfig;
import app.exception.LocaleUtils;
import app.proto.CoordinateProto;

import app.context.AppContextHolder;
import appcontext.AppRuntimeFlags;

import buildinfo.AppBuildInfo;

import cache.CachedValue;

import com.google.common.base.Joiner;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.aegon.Aegon;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.app.huaweisuperapp.HuaweiSuperAppPrelaunchStage;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.network.access.util.NetworkConfigImpl;
import com.kwai.framework.network.monitor.IPv6AddressMonitor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.powermode.PowerModeHelper;
import com.velbeno.gifshow.util.PermissionRequester;
import com.velbeno.gifshow.util.hardware.HeadsetCallbacks;
import com.velbeno.gifshow.util.hardware.HeadsetPlugMonitor$3;
import com.velbeno.gifshow.util.hardware.HeadsetSubscribers;
import com.velbeno.retrofit.config.RetrofitConfig;
import com.velbeno.utility.AbiUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.SystemUtil;

import devicecache.DeviceInfoCache;

import devicestate.OfflinePackageHandler;
import devicestate.SocInfo;

import devicetype.DeviceTypeUtils;

import diffconfig.DiffConfigProvider;

import storage.KeyValueStore;
import config.WebUrlConfig;

import headset.HeadsetDisposer;
import headset.HeadsetMonitorState;

import huawei.HuaweiPrelaunch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonSerializer;

import language.AcceptLanguageProvider;

import location.LocationInfo;
import location.sdk.SessionRequestInfo;

import service.ServiceLocator;

import app.startup2.LogOptFlag;

import io.reactivex.Observable;

import netconfig.NetworkConfig;
import netconfig.RetryPolicy;

import kotlin.text.StringsKt;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preference.AccessPreferenceManager;
import preference.PrefsHolder;

import prefs.AccountPrefs;
import prefs.DevicePrefs;
import prefs.EditorCompat;
import prefs.VideoModelPrefs;

import prefs.PrefsJsonHelper;

import location.PushConfig;
import push.PushTokenProvider;

import registry.ServiceRegistry;

import resutil.ResourceUtils;

import retrofitconfig.RetrofitConfigImpl;

import schedulers.AppSchedulers;

import util.DimensionUtils;
import util.InputUtils;
import utils.OsInfo;
import util.StringUtils2;

import com.google.common.base.Optional;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Instance state is limited to the two lazily filled string fields and the lazy cache flag. All
 * other memoized values live in DeviceInfoCache statics and are shared by every instance.
 */
public class DeviceInfoProvider implements AppEnvironment {
    @NotNull
    public final String originChannelKey;
    @Nullable
    public String cachedVersion;
    @Nullable
    public String cachedOriginChannel;
    @NotNull
    public final String ipv6PathListKey;
    /**
     * Guava joiners are immutable, so this single instance is reused for every getLogTagsJson
     * call.
     */
    public final Joiner commaJoiner;
    @NotNull
    public final Lazy cacheEnabledLazy;

    public DeviceInfoProvider() {
        this.originChannelKey = "origin_channel";
        this.ipv6PathListKey = "enableParamWithIPv6PathList";
        this.commaJoiner = Joiner.on(',');
        this.cacheEnabledLazy = LazyKt.lazy(ActivityTagIcon.INSTANCE);
    }

    /**
     * This and the following constant getters return fixed strings that depend on neither device
     * nor user.
     */
    @Override
    @NotNull
    public String getAppBuild() {
        return "22";
    }

    @Override
    @NotNull
    public String getSystemType() {
        return "android";
    }

    @Override
    @NotNull
    public String getUserAgent() {
        return "kwai-android";
    }

    @Override
    @NotNull
    public String getEncryptKey() {
        return "1";
    }

    @Override
    @NotNull
    public String getProtocolVersion() {
        return "2";
    }

    @Override
    @NotNull
    public String getNetworkType2() {
        return "keep-alive";
    }

    @Override
    @NotNull
    public String getReadContacts() {
        return "false";
    }

    @Override
    @NotNull
    public String getContactsPermission() {
        // Checked on every call, so a permission granted later is reported on the next call as the
        // string "true".
        return String.valueOf(PermissionRequester.hasPermission(AppContextHolder.get().getContext(), "android.permission.READ_CONTACTS"));
    }

    @Override
    @NotNull
    public String getAppSecret() {
        // The DeviceInfo service is looked up again on each call, and its auth token is returned
        // unchanged.
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getAuthToken();
    }

    @Override
    @NotNull
    public String getAppTag() {
        // Yields "" when the "UQaTag" preference has never been written.
        String uqaTag = PrefsHolder.preferences.getString("UQaTag", "");
        return uqaTag;
    }

    @Override
    @Nullable
    public String getAppId() {
        // Returns "" while VideoModelPrefs says to hide the token. Otherwise it returns the
        // current user's token, which may be null, hence @Nullable.
        return VideoModelPrefs.shouldHideToken() ? "" : QCurrentUser.ME.getToken();
    }

    @Override
    @NotNull
    public String getAppVersion() {
        String appVersion = AppContextHolder.VERSION;
        return appVersion;
    }

    @Override
    public int getBatteryLevel() {
        // Returns the platform API level, for example 33 on Android 13, not a value read from the
        // battery.
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getAppStartTime() {
        return AppRuntimeFlags.appStartTime;
    }

    @Override
    public int getBootCount() {
        // Passes through the version number reported by DiffConfigProvider.
        return ((DiffConfigProvider) ServiceLocator.get(1032150453)).getVersion();
    }

    @Override
    @NotNull
    public String getCarrier() {
        String appMaxMemory = AppContextHolder.get().getAppMaxMemory();
        return appMaxMemory;
    }

    @Override
    @NotNull
    public String getChannel() {
        String channel = AppContextHolder.CHANNEL;
        return channel;
    }

    @Override
    @NotNull
    public Context getContext() {
        Application application = AppContextHolder.APP;
        return application;
    }

    @Override
    @Nullable
    public String getCountry() {
        return QCurrentUser.me().getPreUserId();
    }

    @Override
    @NotNull
    public String getCountryIso() {
        String countryIso = AccountPrefs.getCountryIso();
        return countryIso;
    }

    @Override
    public int getEnvType() {
        // Returns the connect-timeout value of the DeviceInfo service as the int result.
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getConnectTimeout();
    }

    @Override
    @NotNull
    public String getDeviceId() {
        String deviceId = AppContextHolder.DEVICE_ID;
        return deviceId;
    }

    @Override
    public long getFirstInstallTime() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getExpireTime();
    }

    @Override
    public long getNewDeviceInstallTime() {
        // 0 means the install time was never recorded in DevicePrefs.
        return DevicePrefs.preferences.getLong("new_device_install_app_time", 0L);
    }

    @Override
    @NotNull
    public String getFingerprint() {
        HuaweiSuperAppPrelaunchStage stage = HuaweiPrelaunch.getStage();
        // Any stage other than USER_LAUNCH gives "1", including a null stage, because the
        // comparison is by reference.
        return stage != HuaweiSuperAppPrelaunchStage.USER_LAUNCH ? "1" : "0";
    }

    @Override
    @NotNull
    public String getGid() {
        return String.valueOf(AppContextHolder.GID);
    }

    @Override
    @NotNull
    public String getGroupId() {
        // Renders the static prelaunch flag as "1" or "0".
        return HuaweiPrelaunch.prelaunchEnabled ? "1" : "0";
    }

    @Override
    @Nullable
    public String getImei() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getIdentity();
    }

    @Override
    @NotNull
    public String getInstanceId() {
        boolean available = OfflinePackageHandler.isAvailable(true);
        // Inverted mapping: "0" when the offline package is available, "1" when it is not.
        return available ? "0" : "1";
    }

    @Override
    @NotNull
    public String getKpf() {
        String kpf = AppContextHolder.KPF;
        return kpf;
    }

    @Override
    @NotNull
    public String getKpn() {
        String kpn = AppContextHolder.KPN;
        return kpn;
    }

    @Override
    @NotNull
    public String getLanguage() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getLabel();
    }

    @Override
    @NotNull
    public String getLatitude() {
        // Without a current location the string "0" is returned. getKsToken then parses it to 0.0.
        LocationInfo location = SessionRequestInfo.getLocation();
        String latitude;
        if (location != null) {
            latitude = location.getLatitudeString();
        } else {
            latitude = "0";
        }

        return latitude;
    }

    @Override
    @Nullable
    public String getQuickToken() {
        // Passes through the IPv6 monitor's value, which may be null.
        return ((IPv6AddressMonitor) ServiceLocator.get(-1554820802)).getIpv6Value();
    }

    @Override
    @NotNull
    public String getLongitude() {
        // Same fallback as getLatitude: "0" when no location is known.
        LocationInfo location = SessionRequestInfo.getLocation();
        String longitude;
        if (location != null) {
            longitude = location.getLongitudeString();
        } else {
            longitude = "0";
        }

        return longitude;
    }

    @Override
    @NotNull
    public String getMacAddress() {
        String metaData = ((DeviceInfo) ServiceLocator.get(-1848973123)).getMetaData();
        // A null metadata string becomes "" so the @NotNull contract holds.
        return metaData == null ? "" : metaData;
    }

    @Override
    @NotNull
    public String getMarketChannel() {
        String egid = AccountPrefs.getEGID();
        return egid;
    }

    @Override
    @NotNull
    public String getNetId() {
        return String.valueOf(SessionRequestInfo.getNetId());
    }

    @Override
    @NotNull
    public String getPushToken() {
        // Two fallbacks lead to "": no registered PushTokenProvider, or a provider that has no
        // token yet.
        PushTokenProvider provider = ServiceRegistry.get(PushTokenProvider.class);
        if (provider != null) {
            String token = provider.getToken();
            if (token != null) {
                return token;
            }
        }
        return "";
    }

    @Override
    @NotNull
    public String getNetworkType() {
        String networkType = SessionRequestInfo.getNetworkType();
        boolean empty;
        // Both null and zero-length are treated as empty. The following step then turns them into
        // "".
        if (networkType != null && networkType.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            networkType = "";
        }

        return networkType;
    }

    @Override
    @NotNull
    public String getODid() {
        String oDid = AppContextHolder.O_DID;
        return oDid;
    }

    @Override
    @NotNull
    public String getOaid() {
        // The comparison ignores case, so "google_play" also yields "1". Every other channel
        // yields "0".
        return StringsKt.equals(AppContextHolder.CHANNEL, "GOOGLE_PLAY", true) ? "1" : "0";
    }

    @Override
    @NotNull
    public String getPackageName() {
        // Goes through getContext, so it needs AppContextHolder.APP to be set already.
        String packageName = this.getContext().getPackageName();
        return packageName;
    }

    @Override
    @NotNull
    public String getPatchVersion() {
        String patchVersion = AppContextHolder.PATCH_VERSION;
        return patchVersion;
    }

    @Override
    @NotNull
    public String getPlatform() {
        return String.valueOf(AppContextHolder.PLATFORM);
    }

    @Override
    @Nullable
    public PushConfig getPushConfig() {
        KeyConfig diffInfo = ((DiffConfigProvider) ServiceLocator.get(1032150453)).getDiffInfo();
        // Null when DiffConfigProvider has no diff info loaded.
        return diffInfo != null ? diffInfo.getPushConfig() : null;
    }

    @Override
    @NotNull
    public String getDiffMode() {
        // "2" when diffing is enabled, otherwise "1".
        return ((DiffConfigProvider) ServiceLocator.get(1032150453)).isDiffEnabled() ? "2" : "1";
    }

    @Override
    @NotNull
    public String getQualityLevel() {
        String tokenClientSalt = QCurrentUser.ME.getTokenClientSalt();
        return tokenClientSalt;
    }

    @Override
    @NotNull
    public String getRegionCode() {
        String manufacturer = AppContextHolder.MANUFACTURER;
        return manufacturer;
    }

    @Override
    @NotNull
    public String getReleaseType() {
        // "1" for a release web configuration, "0" otherwise.
        return WebUrlConfig.isRelease() ? "1" : "0";
    }

    @Override
    @NotNull
    public String getToken() {
        String apiServiceToken = QCurrentUser.ME.getApiServiceToken();
        return apiServiceToken;
    }

    @Override
    @NotNull
    public String getVisitorId() {
        // Builds an Accept-Language style value from the locale that is current at call time.
        String acceptLanguage = AcceptLanguageProvider.getAcceptLanguage(LocaleUtils.getCurrentLocale());
        return acceptLanguage;
    }

    @Override
    @Nullable
    public String getVpnStatus() {
        // Returns the monitored IPv6 address, possibly null.
        return ((IPv6AddressMonitor) ServiceLocator.get(-1554820802)).getIpv6Address();
    }

    @Override
    @NotNull
    public String getWebUa() {
        String release = AppContextHolder.RELEASE;
        return release;
    }

    @Override
    @NotNull
    public String getWorkerId() {
        String originChannel = AppContextHolder.ORIGIN_CHANNEL;
        return originChannel;
    }

    @Override
    @NotNull
    public String getXid() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getExtra();
    }

    @Override
    @NotNull
    public String getYid() {
        String yid = AccountPrefs.getYid();
        // Whatever StringUtils2 treats as empty is normalized to "".
        if (StringUtils2.isEmpty(yid)) {
            yid = "";
        }

        return yid;
    }

    @Override
    @NotNull
    public String getZone() {
        // "" when no crowd tag has been stored.
        String videoModelCrowdTag = VideoModelPrefs.preferences.getString("videoModelCrowdTag", "");
        return videoModelCrowdTag;
    }

    @Override
    @NotNull
    public String getZoneId() {
        String iuid = AppContextHolder.IUID;
        return iuid;
    }

    public final boolean isCacheEnabled() {
        // Unboxes the lazy flag. The first call triggers its one-time initialization.
        return (Boolean) this.cacheEnabledLazy.getValue();
    }

    @Override
    public boolean isDebug() {
        // Reports the current user's login state.
        return QCurrentUser.ME.isLogined();
    }

    @Override
    public boolean isInternal() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).isEnabled();
    }

    @Override
    public boolean isOnline() {
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).isValid();
    }

    @Override
    public boolean isTestChannel() {
        return AppContextHolder.get().isTestChannel();
    }

    @Override
    @NotNull
    public RetrofitConfig getRetrofitConfig() {
        // A new config object is built on every call. Callers that need one shared instance must
        // keep the result themselves.
        return new RetrofitConfigImpl();
    }

    @Override
    @NotNull
    public RetryPolicy getPrimaryRetryPolicy() {
        // Also returns a fresh policy object on each call.
        return new PrimaryRetryPolicy();
    }

    @Override
    @NotNull
    public RetryPolicy getSecondaryRetryPolicy() {
        return new SecondaryRetryPolicy();
    }

    @Override
    @NotNull
    public NetworkConfig getNetworkConfig() {
        return new NetworkConfigImpl();
    }

    @Override
    @NotNull
    public String getWifiSsid() {
        // A null ABI maps to index -1 and therefore to "".
        AbiUtil.Abi abi = AbiUtil.getAbi();
        int index;
        if (abi == null) {
            index = -1;
        } else {
            // The generated switch map turns the enum ordinal into a case index. Case 1 becomes
            // "arm32", case 2 becomes "arm64", and anything else becomes "".
            index = DeviceInfoCache.WhenMappings.$SwitchMap$com$velbeno$utility$AbiUtil$Abi[abi.ordinal()];
        }
        return index != 1 ? index != 2 ? "" : "arm64" : "arm32";
    }

    @Override
    @Nullable
    public Integer getSimState() {
        Context context = this.getContext();
        // Screen width is measured once per process and kept in a static field. Later size or
        // rotation changes are not reflected.
        if (DeviceInfoCache.screenWidth == null) {
            DeviceInfoCache.screenWidth = DimensionUtils.getScreenWidth(context);
        }
        return DeviceInfoCache.screenWidth;
    }

    @Override
    @NotNull
    public String getVendor() {
        CachedValue<String> value;
        // The lazy flag picks which of the two DeviceInfoCache suppliers produces the vendor
        // string.
        if (this.isCacheEnabled()) {
            value = DeviceInfoCache.cachedVendorSupplier;
        } else {
            value = DeviceInfoCache.vendorSupplier;
        }

        Object vendor = value.get();
        return (String) vendor;
    }

    @Override
    @Nullable
    public String getSocName() {
        // With caching enabled the lookup has three tiers: the in-memory static, then the
        // "SocName" preference, then SocInfo, whose result is written back. With caching disabled
        // only the memory tier and SocInfo are used, and nothing is persisted.
        boolean cacheEnabled = this.isCacheEnabled();
        String socName;
        if (cacheEnabled) {
            String cached = DeviceInfoCache.socName;
            // An empty string counts as missing. If SocInfo returns "", every call recomputes it
            // and, with caching enabled, writes it again.
            if (cached == null || cached.length() == 0) {
                SharedPreferences preferences = PrefsHolder.preferences;
                String stored = preferences.getString("SocName", "");
                DeviceInfoCache.socName = stored;
                if (stored == null || stored.length() == 0) {
                    // The assignment updates the static cache and the value to persist in one
                    // step.
                    String name = DeviceInfoCache.socName = SocInfo.getSocName(AppContextHolder.get().getContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("SocName", name);
                    EditorCompat.apply(editor);
                }
            }
            socName = DeviceInfoCache.socName;
        } else {
            String cached = DeviceInfoCache.socName;
            if (cached == null || cached.length() == 0) {
                DeviceInfoCache.socName = SocInfo.getSocName(AppContextHolder.get().getContext());
            }
            socName = DeviceInfoCache.socName;
        }
        return socName;
    }

    @Override
    @Nullable
    public String getAndroidOs() {
        // Same three-tier pattern as getSocName. In the uncached branch, however, the value is
        // still persisted, under a key derived by AccessPreferenceManager rather than the plain
        // "AndroidOs" key.
        boolean cacheEnabled = this.isCacheEnabled();
        String androidOs;
        if (cacheEnabled) {
            String cached = DeviceInfoCache.androidOs;
            if (cached == null || cached.length() == 0) {
                SharedPreferences preferences = PrefsHolder.preferences;
                String stored = preferences.getString("AndroidOs", "");
                DeviceInfoCache.androidOs = stored;
                if (stored == null || stored.length() == 0) {
                    String os = DeviceInfoCache.androidOs = String.valueOf(OsInfo.getAndroidOs());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("AndroidOs", os);
                    EditorCompat.apply(editor);
                }
            }
            androidOs = DeviceInfoCache.androidOs;
        } else {
            String cached = DeviceInfoCache.androidOs;
            if (cached == null || cached.length() == 0) {
                AccessPreferenceManager manager = AccessPreferenceManager.INSTANCE;
                SharedPreferences preferences = AccessPreferenceManager.preferences;
                // The default is null here, unlike the "" used in the cached branch. Both are
                // treated as missing by the check below.
                String stored = preferences.getString(manager.getKey("android_os"), null);
                DeviceInfoCache.androidOs = stored;
                if (stored == null || stored.length() == 0) {
                    String os = String.valueOf(OsInfo.getAndroidOs());
                    DeviceInfoCache.androidOs = os;
                    // Only non-null results are written to preferences.
                    if (os != null) {
                        EditorCompat.apply(preferences.edit().putString(manager.getKey("android_os"), os));
                    }
                }
            }
            androidOs = DeviceInfoCache.androidOs;
        }
        return androidOs;
    }

    @Override
    @Nullable
    public String getBoardPlatform() {
        // Mirrors getAndroidOs: "BoardPlatform" in PrefsHolder when caching is enabled, and the
        // AccessPreferenceManager "boardPlatform" key otherwise.
        boolean cacheEnabled = this.isCacheEnabled();
        String boardPlatform;
        if (cacheEnabled) {
            String cached = DeviceInfoCache.boardPlatform;
            if (cached == null || cached.length() == 0) {
                SharedPreferences preferences = PrefsHolder.preferences;
                String stored = preferences.getString("BoardPlatform", "");
                DeviceInfoCache.boardPlatform = stored;
                if (stored == null || stored.length() == 0) {
                    String platform = DeviceInfoCache.boardPlatform = SystemUtil.getBoardPlatform();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("BoardPlatform", platform);
                    EditorCompat.apply(editor);
                }
            }
            boardPlatform = DeviceInfoCache.boardPlatform;
        } else {
            String cached = DeviceInfoCache.boardPlatform;
            if (cached == null || cached.length() == 0) {
                AccessPreferenceManager manager = AccessPreferenceManager.INSTANCE;
                SharedPreferences preferences = AccessPreferenceManager.preferences;
                String stored = preferences.getString(manager.getKey("boardPlatform"), null);
                DeviceInfoCache.boardPlatform = stored;
                if (stored == null || stored.length() == 0) {
                    String platform = SystemUtil.getBoardPlatform();
                    DeviceInfoCache.boardPlatform = platform;
                    // A null platform from SystemUtil is cached in memory as null and not written,
                    // so the next call tries again.
                    if (platform != null) {
                        EditorCompat.apply(preferences.edit().putString(manager.getKey("boardPlatform"), platform));
                    }
                }
            }
            boardPlatform = DeviceInfoCache.boardPlatform;
        }
        return boardPlatform;
    }

    @Override
    @NotNull
    public String getUrlPrefix() {
        String generation = InputUtils.getActiveNetworkGeneration(this.getContext());
        // Locale.US keeps upper-casing independent of the device language; under Turkish rules,
        // for example, "i" would not become "I".
        Locale locale = Locale.US;
        String upperCase = generation.toUpperCase(locale);
        return upperCase;
    }

    @Override
    @Nullable
    public Integer getScreenDensity() {
        Context context = this.getContext();
        // Density is read from display metrics once per process and then served from the static
        // field.
        if (DeviceInfoCache.densityDpi == null) {
            DeviceInfoCache.densityDpi = ResourceUtils.getDisplayMetrics(context.getResources()).densityDpi;
        }
        return DeviceInfoCache.densityDpi;
    }

    @Override
    @NotNull
    public String getUserId() {
        String userId;
        // Guards against a missing current-user object and returns "" in that case.
        if (QCurrentUser.ME == null) {
            userId = "";
        } else {
            userId = QCurrentUser.ME.getId();
        }

        return userId;
    }

    @Override
    @Nullable
    public Point getScreenSize() {
        // Screen size is resolved from memory, then from persisted JSON, then by measuring. Each
        // branch uses its own preference store and JSON helper.
        boolean cacheEnabled = this.isCacheEnabled();
        Point point = null;
        Point screenSize;
        if (cacheEnabled) {
            if (DeviceInfoCache.screenSize == null) {
                SharedPreferences preferences = PrefsHolder.preferences;
                String stored = preferences.getString("ScreenSize", "");
                if (stored != null && stored != "") {
                    // The persisted JSON is turned back into a Point. If nothing is stored, point
                    // stays null and measurement is attempted.
                    point = (Point) PrefsJsonHelper.fromJson(stored, Point.class);
                }
                DeviceInfoCache.screenSize = point;
                // Measuring requires both an application context and a current activity. Without
                // them the cache stays null, and a later call tries again.
                if (point == null && AppContextHolder.get().getContext() != null && ActivityContext.getInstance().getCurrentActivity() != null) {
                    Point size = DimensionUtils.getScreenSize(AppContextHolder.get().getContext());
                    // When the current activity is landscape, x and y are swapped before caching,
                    // so a 2400x1080 reading is stored as 1080x2400.
                    if (DimensionUtils.isLandscape(ActivityContext.getInstance().getCurrentActivity())) {
                        size = new Point(size.y, size.x);
                    }
                    DeviceInfoCache.screenSize = size;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ScreenSize", PrefsJsonHelper.toJson(size));
                    EditorCompat.apply(editor);
                }
            }
            screenSize = DeviceInfoCache.screenSize;
        } else {
            if (DeviceInfoCache.screenSize == null) {
                AccessPreferenceManager manager = AccessPreferenceManager.INSTANCE;
                try {
                    // The try block makes a read or parse failure leave point null. The code then
                    // falls through to measuring instead of throwing.
                    String stored = AccessPreferenceManager.preferences.getString(manager.getKey("shsw"), null);
                    if (stored != null) {
                        point = JsonSerializer.INSTANCE.fromJson(stored, Point.class);
                    }
                } catch (Exception e) {
                    // Errors are only logged when LogOptFlag is non-zero, and are otherwise
                    // swallowed.
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.e("AccessPreferenceManager", e.getMessage());
                    }
                }
                DeviceInfoCache.screenSize = point;
                if (point == null && AppContextHolder.get().getContext() != null && ActivityContext.getInstance().getCurrentActivity() != null) {
                    Point size = DimensionUtils.getScreenSize(AppContextHolder.get().getContext());
                    // Applies the same landscape swap as the cached branch before storing.
                    DeviceInfoCache.screenSize = DimensionUtils.isLandscape(ActivityContext.getInstance().getCurrentActivity()) ? new Point(size.y, size.x) : size;
                    AccessPreferenceManager saveManager = AccessPreferenceManager.INSTANCE;
                    Point toSave = DeviceInfoCache.screenSize;
                    if (toSave != null) {
                        try {
                            // The size is saved as JSON under the "shsw" key. A serialization
                            // failure is only logged; the in-memory value is kept.
                            EditorCompat.apply(AccessPreferenceManager.preferences.edit().putString(saveManager.getKey("shsw"), JsonSerializer.INSTANCE.toJson(toSave)));
                        } catch (Exception e) {
                            if (LogOptFlag.logOptFlag != 0) {
                                Log.e("AccessPreferenceManager", e.getMessage());
                            }
                        }
                    }
                }
            }
            screenSize = DeviceInfoCache.screenSize;
        }
        return screenSize;
    }

    @Override
    @NotNull
    public Integer getStatusBarHeight() {
        // Not cached; it is measured on every call.
        return DimensionUtils.getStatusBarHeight(this.getContext());
    }

    @Override
    @NotNull
    public RequestTiming getRequestTiming(@NotNull Request request) {
        // Uses the RequestTiming tag attached to the request, or RequestTiming.DEFAULT when none
        // is set.
        Object timing = Optional.fromNullable((RequestTiming) request.tag(RequestTiming.class)).or((RequestTiming) RequestTiming.DEFAULT);
        return (RequestTiming) timing;
    }

    @Override
    @NotNull
    public String getTraceContext() {
        // Returns "" when no trace context has been stored.
        String traceContext = KeyValueStore.getString("trace-context", "");
        return traceContext;
    }

    @Override
    @Nullable
    public String getPrefValue(@Nullable String key) {
        // A null or empty key returns null without consulting the switch config.
        if (key != null && key.length() != 0) {
            try {
                // StringListToken supplies the generic list type for deserialization. The empty
                // ArrayList default means a missing config matches no path.
                Object pathList = SwitchConfigManager.getInstance().getValue(this.ipv6PathListKey, (new StringListToken()).getType(), new ArrayList());
                if (((List) pathList).contains(key)) {
                    // For a listed key the result reports live IPv6 availability as "true" or
                    // "false".
                    return Aegon.isIPv6Available() ? "true" : "false";
                }
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.e("AccessParamsProviderImpl", "isSupportIPv6WithPath：" + e.getMessage());
                }

                return null;
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    @NotNull
    public String getVersion() {
        // The trimmed version is computed on the first call only and then reused from the field.
        if (this.cachedVersion == null) {
            String version;
            try {
                // Keep the version name up to its second dot
                String versionName = AppBuildInfo.VERSION_NAME;
                // For "12.3.40" the first dot is at 2, so the second search starts at 3 and finds
                // index 4, and substring(0, 4) gives "12.3". For "12.3" the second search returns
                // -1 and substring throws.
                int end = StringsKt.indexOf((CharSequence) versionName, ".", StringsKt.indexOf((CharSequence) versionName, ".", 0, false) + 1, false);
                version = versionName.substring(0, end);
            } catch (Exception e) {
                // Reached when the name has fewer than two dots: the full version name is kept.
                version = AppBuildInfo.VERSION_NAME;
            }

            this.cachedVersion = version;
        }

        String version = this.cachedVersion;
        return version;
    }

    @Override
    @NotNull
    public String getHost() {
        // Returns the DeviceInfo service's header name.
        return ((DeviceInfo) ServiceLocator.get(-1848973123)).getHeaderName();
    }

    @Override
    @Nullable
    public String getHostName() {
        // Always returns an empty string.
        return "";
    }

    @Override
    @NotNull
    public String getIpAddress() {
        // Returns the current thermal status string from PowerModeHelper.
        String thermalStatus = PowerModeHelper.getInstance().getThermalStatus();
        return thermalStatus;
    }

    @Override
    @NotNull
    public String getSessionId() {
        if (this.cachedOriginChannel == null) {
            // Mode 4 is Context.MODE_MULTI_PROCESS. AppContextHolder.CHANNEL is the fallback when
            // "origin_channel" was never stored.
            this.cachedOriginChannel = ((SharedPreferences) PrefsJsonHelper.getPreferences(AppContextHolder.PREFERENCE_NAME, 4)).getString(this.originChannelKey, AppContextHolder.CHANNEL);
        }

        String originChannel = this.cachedOriginChannel;
        return originChannel;
    }

    @Override
    @NotNull
    public String getKey() {
        // "ANDROID_PAD" on tablets, "ANDROID_PHONE" on everything else.
        return DeviceTypeUtils.isTablet() ? "ANDROID_PAD" : "ANDROID_PHONE";
    }

    @Override
    @NotNull
    public String getKsToken() {
        CoordinateProto.Coordinate coordinate = new CoordinateProto.Coordinate();
        DeviceInfoCache cache = DeviceInfoCache.INSTANCE;
        // Latitude goes into xValue and longitude into yValue. Unparseable strings fall back to
        // 0.0 through DeviceInfoCache.parseDouble.
        coordinate.xValue = cache.parseDouble(this.getLatitude(), 0.0D);
        coordinate.yValue = cache.parseDouble(this.getLongitude(), 0.0D);
        // Flag 2 is Base64.NO_WRAP, so the serialized proto comes out as a single line without
        // trailing newline.
        String encoded = Base64.encodeToString(MessageNano.toByteArray(coordinate), 2);
        return encoded;
    }

    @Override
    @NotNull
    public String getLocale() {
        // Returns the current user's H5 service token.
        String h5ServiceToken = QCurrentUser.ME.getH5ServiceToken();
        return h5ServiceToken;
    }

    @Override
    @Nullable
    public String getUnionId() {
        String abi;
        // A non-empty cached ABI is returned directly. An empty cached value counts as unresolved,
        // so detection runs again.
        if (!StringUtils2.isEmpty(DeviceInfoCache.cpuAbi)) {
            abi = DeviceInfoCache.cpuAbi;
        } else if (AbiUtil.is64Bit()) {
            abi = "arm64";
            DeviceInfoCache.cpuAbi = "arm64";
        } else {
            String[] supportedAbis = AbiUtil.getSupportedAbis();
            if (!(supportedAbis == null || supportedAbis.length == 0)) {
                // The first armeabi-v7a or armeabi entry makes the result "arm32", which is cached
                // before returning early.
                for (String supportedAbi : supportedAbis) {
                    if ("armeabi-v7a".equals(supportedAbi) || "armeabi".equals(supportedAbi)) {
                        abi = "arm32";
                        DeviceInfoCache.cpuAbi = "arm32";
                        return abi;
                    }
                }
            } else {
                // Only a null or empty ABI list caches "". If the list is non-empty but has no
                // 32-bit ARM entry, "" is returned without caching.
                DeviceInfoCache.cpuAbi = "";
            }
            abi = "";
        }
        return abi;
    }

    @Override
    @Nullable
    public String getLogTagsJson() {
        // A null or empty tag list gives null rather than "[]".
        List tags = ((LogManager) ServiceLocator.get(1261527171)).getLogTags();
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        ArrayList<String> quotedTags = new ArrayList<>();
        quotedTags.addAll(tags);
        int size = quotedTags.size();
        for (int i = 0; i < size; i++) {
            // Each tag is wrapped in double quotes. The tags [a, b] therefore become "a" and "b",
            // which the joiner turns into ["a","b"].
            quotedTags.set(i, "\"" + (String) tags.get(i) + "\"");
        }
        return "[" + this.commaJoiner.join(quotedTags) + "]";
    }

    @Override
    @NotNull
    public String getLoginToken() {
        int state = 1;
        // The monitor starts only once the app has started and no subscription exists yet. The
        // unsynchronized check keeps later calls off the lock.
        if (HeadsetMonitorState.disposable == null && AppRuntimeFlags.appStarted) {
            synchronized (HeadsetMonitorState.class) {
                Context context = AppContextHolder.getApplication().getApplicationContext();
                // Rechecked inside the lock so two concurrent first calls create only one
                // subscription.
                if (context != null && HeadsetMonitorState.disposable == null) {
                    AtomicReference flag = new AtomicReference();
                    // The headset observable is subscribed on the background scheduler. The
                    // reading below therefore reflects whatever HeadsetMonitorState.pluggedIn
                    // holds at this moment.
                    HeadsetMonitorState.disposable = Observable.create(new HeadsetPlugMonitor$3(flag, true, context)).doOnDispose(new HeadsetDisposer(context, flag)).subscribeOn(AppSchedulers.BACKGROUND).doOnSubscribe(HeadsetCallbacks.INSTANCE).subscribe(HeadsetSubscribers.INSTANCE);
                }
            }
        }

        // 0: unknown, 1: unplugged, 2: plugged in
        Boolean isHeadsetOn = HeadsetMonitorState.pluggedIn;
        // A null reading maps to 0. A false reading keeps the initial value 1.
        if (isHeadsetOn == null) {
            state = 0;
        } else if (isHeadsetOn) {
            state = 2;
        }

        return String.valueOf(state);
    }

    @Override
    @NotNull
    public String getUdid() {
        return "YOUR_CLIENT_KEY";
    }

    @Override
    @NotNull
    public String getHarmonyVersion() {
        // Non-Harmony devices, and Harmony devices whose detailed version cannot be resolved,
        // return "unknown".
        boolean harmonyOs = RomUtils.isHarmonyOs();
        String harmony = "unknown";
        if (harmonyOs) {
            String detailVersion = RomUtils.sHarmonyDetailVersion;
            // A previously resolved detailed version is reused without re-parsing.
            if (detailVersion != null) {
                harmony = detailVersion;
            } else {
                String harmonyVersion = RomUtils.sHarmonyVersion;
                if (harmonyVersion == null) {
                    harmonyVersion = RomUtils.getHarmonyVersion();
                }
                String displayId = RomUtils.getSystemProperty("ro.build.display.id");
                if (!TextUtils.isEmpty(harmonyVersion) && !TextUtils.isEmpty(displayId)) {
                    // The detailed version sits between the first space and "(" of the display id
                    int start = displayId.indexOf(" ");
                    int end = displayId.indexOf("(");
                    if (start > 0 && end > 0 && start < end) {
                        start++;
                        String[] displayParts = displayId.substring(start, end).split("\\.");
                        String[] versionParts = harmonyVersion.split("\\.");
                        // The detailed form must have more components than the base version. For
                        // example, "2.0.0" has three parts against four.
                        if (versionParts.length > 0 && versionParts.length < displayParts.length) {
                            int index = 0;
                            while (true) {
                                if (index >= versionParts.length) {
                                    // All base components matched, so the display substring
                                    // becomes the result and is cached for later calls.
                                    harmony = displayId.substring(start, end);
                                    RomUtils.sHarmonyDetailVersion = harmony;
                                    break;
                                }
                                try {
                                    // Each base component must equal the matching display
                                    // component numerically. A mismatch or a non-numeric part
                                    // stops the loop and leaves "unknown", with nothing cached.
                                    if (Integer.parseInt(versionParts[index]) != Integer.parseInt(displayParts[index])) {
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                }
            }
        }
        return harmony;
    }

    @Override
    @NotNull
    public String getJsBridgeVersion() {
        // Returns the random device id held by AppContextHolder.
        String randomDeviceId = AppContextHolder.RANDOM_DEVICE_ID;
        return randomDeviceId;
    }
}
