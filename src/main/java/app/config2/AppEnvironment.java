/*
 * Gathers the device, user, build and network values that networking and reporting code reads,
 * behind one interface with no state or logic of its own, so an implementation must answer every
 * getter. The NotNull and Nullable annotations are the contract callers rely on: NotNull getters
 * must return a value, even an empty string, while Nullable ones may return null and must be
 * checked. Besides plain values it hands out configuration objects (timeout and retry policies,
 * network and Retrofit config, push config) and a timing object for each request.
 */
package app.config2;

import android.content.Context;
import android.graphics.Point;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import com.velbeno.retrofit.config.RetrofitConfig;

import location.PushConfig;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.netconfig.NetworkConfig;
import app.netconfig.RetryPolicy;

public interface AppEnvironment {
    @NotNull
    String getLanguage();

    /**
     * Returns the same RetryPolicy type as getRetryPolicy, but the two are separate getters, so an
     * implementation can supply different policies for timeouts and for retries.
     */
    @NotNull
    RetryPolicy getTimeoutPolicy();

    @Nullable
    String getDeviceModel();

    @Nullable
    String getBrand();

    @NotNull
    String getOsVersion();

    boolean isInternal();

    @NotNull
    NetworkConfig getSlaConfig();

    @NotNull
    RetrofitConfig getRetrofitConfig();

    @NotNull
    String getNetworkType();

    @NotNull
    String getRegionCode();

    @NotNull
    String getPackageName();

    boolean isVpnEnabled();

    @NotNull
    String getAppTag();

    @NotNull
    RetryPolicy getRetryPolicy();

    boolean isTestChannel();

    @NotNull
    String getLoginToken();

    @NotNull
    String getToken();

    /**
     * Coordinates come back as NotNull strings rather than numbers, so callers that need numbers
     * must parse them and handle text that does not parse.
     */
    @NotNull
    String getLatitude();

    int getEnvType();

    @NotNull
    String getChannel();

    @NotNull
    String getGroupId();

    boolean isOnline();

    @NotNull
    String getLongitude();

    @NotNull
    String getSessionId();

    @NotNull
    String getAppVersion();

    @NotNull
    String getAppSecret();

    /**
     * Boxed Integer, so an unknown value comes back as null; unboxing it without a check throws
     * NullPointerException, and the same holds for getSimState and getScreenDensity.
     */
    @Nullable
    Integer getStatusBarHeight();

    @Nullable
    PushConfig getPushConfig();

    @NotNull
    String getODid();

    int getBatteryLevel();

    @NotNull
    String getUserId();

    long getServerTime();

    @NotNull
    String getAppName();

    @Nullable
    Integer getSimState();

    @NotNull
    String getXid();

    long getFirstInstallTime();

    @NotNull
    String getKpn();

    int getBootCount();

    @NotNull
    String getUrlPrefix();

    @NotNull
    String getKsSession();

    @NotNull
    String getVisitorId();

    @NotNull
    String getCarrier();

    @NotNull
    String getUdid();

    @NotNull
    String getCountry();

    @Nullable
    String getAppId();

    @NotNull
    String getZone();

    long getProcessStartTime();

    @NotNull
    String getRom();

    @Nullable
    String getImei();

    @Nullable
    String getHostName();

    @NotNull
    String getGid();

    @NotNull
    String getJsBridgeVersion();

    @NotNull
    String getNetworkOperator();

    @NotNull
    String getKey();

    @NotNull
    String getYid();

    @NotNull
    String getXAccessKey();

    @Nullable
    String getUnionId();

    @NotNull
    String getKsToken();

    @NotNull
    String getLocale();

    @Nullable
    String getQuickToken();

    @NotNull
    String getZoneName();

    /**
     * Both the key and the result may be null, so callers must handle a null result.
     */
    @Nullable
    String getPrefValue(@Nullable String key);

    @Nullable
    Point getScreenSize();

    @NotNull
    String getWebUa();

    @NotNull
    String getJpushId();

    @NotNull
    String getDeviceId();

    @NotNull
    String getEndpoint();

    @NotNull
    String getWorkerId();

    @Nullable
    String getIpAddress();

    @NotNull
    String getVendor();

    @NotNull
    String getPlatform();

    @NotNull
    String getMacAddress();

    @Nullable
    String getZoneId();

    @NotNull
    String getFingerprint();

    @NotNull
    String getCookie();

    @Nullable
    Integer getScreenDensity();

    @NotNull
    String getUserAgent();

    @NotNull
    String getAppId2();

    @NotNull
    String getTraceContext();

    @Nullable
    String getHost();

    /**
     * Takes the OkHttp request being made, so the returned timing can differ from one request to
     * the next; it must never be null.
     */
    @NotNull
    RequestTiming getRequestTiming(@NotNull Request request);

    @NotNull
    String getKpf();

    @NotNull
    String getGateway();

    @NotNull
    String getMarketChannel();

    @NotNull
    String getModel();

    @NotNull
    String getReleaseType();

    @NotNull
    String getTimezone();

    @Nullable
    String getMetaData();

    @NotNull
    String getOaid();

    @NotNull
    String getNetId();

    @NotNull
    String getInstanceId();

    /**
     * Android Context for code that needs system services or resources; NotNull, so an
     * implementation must have one ready before any caller asks.
     */
    @NotNull
    Context getContext();

    @NotNull
    String getVersion();

    @NotNull
    String getWifiSsid();

    @NotNull
    String getQualityLevel();
}
