/*
 * Holds app, device and session parameters for the IM layer on top of AppInfo, and overrides its
 * getters to return these fields. It can be filled field by field through the no-arg constructor
 * and setters, or copied in one step from a ClientAppInfoBuilder. writeToParcel flattens the
 * values in a fixed order, mostly through the overridden getters, so the brand and app id written
 * are the derived ones.
 */
package com.kwai.chat.sdk.signal;

import android.os.Parcel;

import com.kwai.chat.kwailink.log.KLog;
import com.kwai.chat.sdk.utils.Supplier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.log.LogUtil2;

import protocol.AppInfo;

import strings.StringUtilsKt;

import support.BrandCallable;

/**
 * @desc IMSDK相关的一些业务参数
 */
public class ClientAppInfo extends AppInfo {

    /**
     * Mutable holder whose public fields mirror those of ClientAppInfo and carry the same "N/A"
     * and zero defaults, except that userId and token start as null.
     */
    public static class ClientAppInfoBuilder {
        public int flags;
        public Callable<String> brandProvider;
        public String packageName = "N/A";
        public int appId = 0;
        public int versionCode = 0;
        public String channel = "N/A";
        public String buildId = "N/A";
        public String appName = "N/A";
        public String deviceId = "N/A";
        public String osVersion = "N/A";
        public String model = "N/A";
        public String manufacturer = "N/A";
        public String brand = "N/A";
        public Map<String, String> extensionInfo = new HashMap<>();
        public boolean anonymous;
        public boolean debugMode;
        public boolean enabled;
        public String userId;
        public int networkType;
        public Integer carrierId;
        public Supplier<String> userInfoSupplier;

        public String token;
        public KLog logger;
        public boolean autoReconnect;
        public boolean overseas;

        {
            // The builder's default brandProvider is a BrandCallable given this builder. The
            // copying constructor carries it over, replacing ClientAppInfo's own lambda default.
            brandProvider = new BrandCallable(this);
        }
    }

    public int flags;
    /**
     * The lambda reads brand when called, not when built, so a later setBrand changes what
     * getBrand returns while this provider is in place.
     */
    public Callable<String> brandProvider = () -> this.brand;
    public boolean enabled = false;
    public boolean autoReconnect = true;
    public boolean overseas = false;
    public boolean isOverseas() {
        return overseas;
    }

    public String packageName = "N/A";
    public int appId = 0;
    public int versionCode = 0;
    public String channel = "N/A";
    public String buildId = "N/A";
    public String appName = "N/A";
    public String deviceId = "N/A";
    public String osVersion = "N/A";
    public String model = "N/A";
    public String manufacturer = "N/A";
    public String brand = "N/A";
    public Map<String, String> extensionInfo = new HashMap<>();

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getBuildId() {
        return buildId;
    }

    @Override
    public int getAppId() {
        // Zero or negative values fall back to AppInfo's own getAppId. That fallback value is
        // logged on every such call, including each call made from writeToParcel.
        if (appId > 0) {
            return appId;
        }
        LogUtil2.infoWithTag("IMClientAppInfo", "getAppId: " + super.getAppId());
        return super.getAppId();
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }


    @Override
    public int getVersionCode() {
        return versionCode;
    }

    public boolean anonymous;
    public boolean debugMode;

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public Map<String, String> getExtensionInfo() {
        return extensionInfo;
    }

    public String userId;
    public KLog logger;
    public int networkType;
    public Integer carrierId;

    public String token;

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getUserInfo() {
        // Returns "" when no supplier is set, or when the supplier or normalize throws. The
        // exception is dropped without logging.
        String userInfoJson = "";
        try {
            if (userInfoSupplier != null) {
                userInfoJson = StringUtilsKt.normalize(userInfoSupplier.get());
            }
        } catch (Exception e) {
        }
        return userInfoJson;
    }

    public Supplier<String> userInfoSupplier;

    @Override
    public String getBrand() {
        // The provider's result is returned as is and may be null. If it throws, including when a
        // builder passed a null provider, the error is logged and the plain brand field is
        // returned.
        try {
            return brandProvider.call();
        } catch (Exception e) {
            LogUtil2.logThrowable(e);
            return brand;
        }
    }

    /**
     * Repeats the field defaults and also sets userId to "N/A", so only builder-made instances can
     * carry a null userId.
     */
    public ClientAppInfo() {
        this.flags = 0;
        this.brandProvider = () -> brand;
        this.enabled = false;
        this.autoReconnect = true;
        this.overseas = false;
        this.userId = "N/A";
        this.packageName = "N/A";
        this.versionCode = 0;
        this.appName = "N/A";
        this.channel = "N/A";
        this.buildId = "N/A";
        this.deviceId = "N/A";
        this.osVersion = "N/A";
        this.model = "N/A";
        this.manufacturer = "N/A";
        this.brand = "N/A";
        this.extensionInfo = new HashMap<>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(userId).append(";");
        sb.append(packageName).append(";");
        sb.append(versionCode).append(";");
        sb.append(channel).append(";");
        sb.append(buildId).append(";");
        sb.append(appName).append(";");
        sb.append(deviceId).append(";");
        sb.append(osVersion).append(";");
        sb.append(model).append(";");
        sb.append(manufacturer).append(";");
        sb.append(brand).append(";");
        sb.append(extensionInfo == null ? " extensionInfoMap is null" : extensionInfo.toString());
        return sb.toString();

    }

    @Override
    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    @Override
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Copies field by field. extensionInfo is assigned by reference, so the builder and the new
     * object share one map, and later edits through either show in both.
     */
    public ClientAppInfo(ClientAppInfoBuilder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.packageName = builder.packageName;
        this.versionCode = builder.versionCode;
        this.channel = builder.channel;
        this.buildId = builder.buildId;
        this.appName = builder.appName;
        this.deviceId = builder.deviceId;
        this.osVersion = builder.osVersion;
        this.model = builder.model;
        this.manufacturer = builder.manufacturer;
        this.brand = builder.brand;
        this.brandProvider = builder.brandProvider;
        this.extensionInfo = builder.extensionInfo;
        this.anonymous = builder.anonymous;
        this.debugMode = builder.debugMode;
        this.enabled = builder.enabled;
        this.networkType = builder.networkType;
        this.carrierId = builder.carrierId;
        this.userInfoSupplier = builder.userInfoSupplier;
        this.autoReconnect = builder.autoReconnect;
        this.flags = builder.flags;
        this.token = builder.token;
        this.logger = builder.logger;
        this.overseas = builder.overseas;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is userId, appId, packageName, versionCode, channel, buildId, appName,
        // deviceId, osVersion, model, manufacturer, brand, token, extension map. Any reader must
        // consume the values in exactly this order. userId and token are written from the fields;
        // the others go through the overridden getters.
        dest.writeString(userId);
        dest.writeInt(getAppId());
        dest.writeString(packageName);
        dest.writeInt(getVersionCode());
        dest.writeString(getChannel());
        dest.writeString(getBuildId());
        dest.writeString(getAppName());
        dest.writeString(getDeviceId());
        dest.writeString(getOsVersion());
        dest.writeString(getModel());
        dest.writeString(getManufacturer());
        dest.writeString(getBrand());
        dest.writeString(token);
        dest.writeMap(getExtensionInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }
}
