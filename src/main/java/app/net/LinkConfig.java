/*
 * Bundles the settings for a link connection: a numeric type and port, host, path, strings such as
 * token, sign and nonce, an environment and a string map of extensions. A config can be filled
 * field by field through setters, copied from a Builder, or rebuilt from a Parcel. Strings default
 * to "N/A", numbers to 0, the environment to PRODUCTION and the map to an empty HashMap. CREATOR
 * and writeToParcel share one field order, which differs from the order the fields are declared
 * in.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.constants.Environment;

import java.util.HashMap;
import java.util.Map;

public class LinkConfig implements Parcelable {
    public int type = 0;
    public int port = 0;
    public String host = "N/A";
    public String name = "N/A";
    public String token = "N/A";
    public String path = "N/A";
    public String region = "N/A";
    public String deviceId = "N/A";
    public String sign = "N/A";
    public String nonce = "N/A";
    public String extraData = "N/A";
    public Environment environment = Environment.PRODUCTION;
    /**
     * Passed through a Parcel with writeMap and readHashMap, so after a round trip it is a
     * HashMap, whatever Map type was set.
     */
    public Map<String, String> extensionInfo = new HashMap<>();

    public int getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Returns the live map, not a copy, so callers can change this config's extensions through it.
     */
    public Map<String, String> getExtensionInfo() {
        return extensionInfo;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getSign() {
        return sign;
    }

    public String getNonce() {
        return nonce;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Joins the fields with semicolons in parcel order rather than declaration order; a null map
     * prints a placeholder text instead of throwing.
     */
    @Override
    public String toString() {
        return type + ";"
                + port + ";"
                + name + ";"
                + token + ";"
                + host + ";"
                + path + ";"
                + region + ";"
                + deviceId + ";"
                + sign + ";"
                + nonce + ";"
                + extraData + ";"
                + environment + ";"
                + (extensionInfo != null ? extensionInfo.toString() : " extensionInfoMap is null")
                + ";"
                + extraData;
    }

    @Deprecated
    public void setType(int type) {
        this.type = type;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public LinkConfig() {
    }

    /**
     * Copies each Builder field; the extensionInfo map is shared by reference, so later changes to
     * the builder's map also show up in this config.
     */
    public LinkConfig(Builder builder) {
        this.type = builder.type;
        this.port = builder.port;
        this.name = builder.name;
        this.token = builder.token;
        this.host = builder.host;
        this.path = builder.path;
        this.region = builder.region;
        this.deviceId = builder.deviceId;
        this.sign = builder.sign;
        this.nonce = builder.nonce;
        this.extraData = builder.extraData;
        this.environment = builder.environment;
        this.extensionInfo = builder.extensionInfo;
    }

    /**
     * Has public fields with the same defaults as LinkConfig; set them directly, then pass the
     * builder to the LinkConfig constructor.
     */
    public static class Builder {
        public int type = 0;
        public int port = 0;
        public String host = "N/A";
        public String name = "N/A";
        public String token = "N/A";
        public String path = "N/A";
        public String region = "N/A";
        public String deviceId = "N/A";
        public String sign = "N/A";
        public String nonce = "N/A";
        public String extraData = "N/A";
        public Environment environment = Environment.PRODUCTION;
        public Map<String, String> extensionInfo = new HashMap<>();
    }

    /**
     * Reads in the exact order writeToParcel writes: type, port, name, token, host, path, region,
     * deviceId, sign, nonce, extraData, environment value, map. A change to one side must be made
     * to the other as well, or every later field is read from the wrong slot.
     */
    public static final Parcelable.Creator<LinkConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public LinkConfig createFromParcel(Parcel source) {
            LinkConfig linkConfig = new LinkConfig();
            linkConfig.setType(source.readInt());
            linkConfig.setPort(source.readInt());
            linkConfig.setName(source.readString());
            linkConfig.setToken(source.readString());
            linkConfig.setHost(source.readString());
            linkConfig.setPath(source.readString());
            linkConfig.setRegion(source.readString());
            linkConfig.setDeviceId(source.readString());
            linkConfig.setSign(source.readString());
            linkConfig.setNonce(source.readString());
            linkConfig.extraData = source.readString();
            // Environment.fromValue turns the int written by getValue back into the enum.
            linkConfig.environment = Environment.fromValue(source.readInt());
            // Uses LinkConfig's class loader to resolve the map's contents.
            linkConfig.extensionInfo = source.readHashMap(LinkConfig.class.getClassLoader());
            return linkConfig;
        }

        @Override
        public LinkConfig[] newArray(int size) {
            return new LinkConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        dest.writeInt(getPort());
        dest.writeString(getName());
        dest.writeString(getToken());
        dest.writeString(getHost());
        dest.writeString(getPath());
        dest.writeString(getRegion());
        dest.writeString(getDeviceId());
        dest.writeString(getSign());
        dest.writeString(getNonce());
        dest.writeString(getExtraData());
        // Calls getValue on the environment, so the environment must not be null when writing.
        dest.writeInt(getEnvironment().getValue());
        dest.writeMap(getExtensionInfo());
    }
}
