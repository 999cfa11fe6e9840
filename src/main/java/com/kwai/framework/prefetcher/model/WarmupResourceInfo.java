/*
 * Describes one downloadable resource: its CDN urls, ids, checksums, download flags and size. It
 * maps to JSON through @SerializedName and also through the nested WarmupResourceInfoAdapter,
 * which writes and reads the same keys by hand. Equality and hashing use the resourceId value
 * alone, held in mFileId. A transient UrlSwitcher takes up to three shuffled urls and steps
 * through them. urlSwitcher creates it lazily, and resetUrlSwitcher and setUrls rebuild it, so
 * assigning mUrls directly does not refresh an existing switcher.
 */
package com.kwai.framework.prefetcher.model;

import util.CollectionUtils;
import util.RotatingList;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.annotations.SerializedName;

public class WarmupResourceInfo implements Serializable {
    public static final long serialVersionUID = 7389163041758132885L;

    @SerializedName("urls")
    public List<CDNUrl> mUrls;

    @SerializedName("resourceKey")
    public String mResourceKey;

    /**
     * The JSON key resourceId lands in mFileId, the only field that equals and hashCode look at.
     */
    @SerializedName("resourceId")
    public String mFileId;

    @SerializedName("checksum")
    public String mChecksum;

    @SerializedName("smallCache")
    public boolean mUseSmallCache;

    @SerializedName("op")
    public String mOp; //资源操作

    @SerializedName("emergent")
    public boolean mEmergent; // 是否需要主动下载

    @SerializedName("allFileMd5")
    public String mAllFileMd5;

    @SerializedName("updateTime")
    public long mUpdateTime;

    @SerializedName("supportDownloadSegment")
    public boolean mSupportDownloadSegment;

    /**
     * The size is stored in kilobytes; getDownloadBytes multiplies by 1024, so 512 becomes 524288
     * bytes.
     */
    @SerializedName("downloadSize")
    public long mDownloadSize; //accurate to K

    /**
     * Java deserialization does not run field initializers for a Serializable class, so a
     * Java-deserialized copy holds false. The adapter builds objects with new, so its copies hold
     * true.
     */
    public transient boolean mEnableBrisaNorSample = true; //cdn 日志是否采样

    public boolean isAggressiveMode() {
        return mEmergent;
    }

    public long getDownloadBytes() {
        return mDownloadSize * 1024;
    }
    // hold住资源
    public boolean isHold() {
        return "hold".equals(mOp);
    }

    @Override
    public boolean equals(Object obj) {
        // Both ids must be non-empty and equal. An instance with a null or empty id therefore
        // compares unequal to everything, itself included.
        if (obj instanceof WarmupResourceInfo) {
            WarmupResourceInfo resource2 = (WarmupResourceInfo) obj;
            return !TextUtils.isEmpty(resource2.mFileId)
                    && !TextUtils.isEmpty(mFileId)
                    && TextUtils.equals(resource2.mFileId, mFileId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(mFileId)) {
            // Objects that are equal always share a non-empty mFileId, so they get the same hash.
            // Without an id, the object falls back to identity hashing, which matches equals
            // returning false.
            return mFileId.hashCode() + 31;
        }
        return super.hashCode();
    }

    public static final class WarmupResourceInfoAdapter implements JsonSerializer<WarmupResourceInfo>,
            JsonDeserializer<WarmupResourceInfo> {
        /**
         * The anonymous TypeToken subclass keeps the generic argument, so context.deserialize
         * builds CDNUrl elements rather than generic maps.
         */
        public final Type listType = new TypeToken<List<CDNUrl>>() {
        }.getType();
        public static WarmupResourceInfoAdapter instance;

        @Override
        public JsonElement serialize(WarmupResourceInfo src, Type typeOfSrc,
                JsonSerializationContext context) {
            JsonObject obj = new JsonObject();
            // addProperty turns a null String into JSON null, and the url list goes through the
            // context so Gson's own handling applies to CDNUrl.
            obj.add("urls", context.serialize(src.mUrls));
            obj.addProperty("resourceKey", src.mResourceKey);
            obj.addProperty("resourceId", src.mFileId);
            obj.addProperty("op", src.mOp);
            obj.addProperty("checksum", src.mChecksum);
            obj.addProperty("smallCache", src.mUseSmallCache);
            obj.addProperty("emergent", src.mEmergent);
            obj.addProperty("allFileMd5", src.mAllFileMd5);
            obj.addProperty("updateTime", src.mUpdateTime);
            obj.addProperty("supportDownloadSegment", src.mSupportDownloadSegment);
            obj.addProperty("downloadSize", src.mDownloadSize);
            return obj;
        }

        @Override
        public WarmupResourceInfo deserialize(JsonElement json, Type type,
                JsonDeserializationContext context) throws JsonParseException {
            final WarmupResourceInfo src = new WarmupResourceInfo();
            // Keys can arrive in any order. A key with no case is ignored, and an absent key
            // leaves its field at the default. Input that is not an object makes getAsJsonObject
            // throw IllegalStateException.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                final String key = entry.getKey();
                final JsonElement object = entry.getValue();
                switch (key) {
                    case "urls":
                        src.mUrls = context.deserialize(object, listType);
                        break;
                    case "resourceKey":
                        src.mResourceKey = object.getAsString();
                        break;
                    case "resourceId":
                        src.mFileId = object.getAsString();
                        break;
                    case "op":
                        src.mOp = object.getAsString();
                        break;
                    case "checksum":
                        src.mChecksum = object.getAsString();
                        break;
                    case "smallCache":
                        src.mUseSmallCache = object.getAsBoolean();
                        break;
                    case "emergent":
                        src.mEmergent = object.getAsBoolean();
                        break;
                    case "allFileMd5":
                        src.mAllFileMd5 = object.getAsString();
                        break;
                    case "supportDownloadSegment":
                        src.mSupportDownloadSegment = object.getAsBoolean();
                        break;
                    case "updateTime":
                        src.mUpdateTime = object.getAsLong();
                        break;
                    case "downloadSize":
                        src.mDownloadSize = object.getAsLong();
                        break;
                }
            }
            return src;
        }
    }

    @Override
    public String toString() {
        // The log line shows only the url count and asks hasNext on an existing switcher; it never
        // creates one.
        return "WarmupResourceInfo{" + "mUrls size="
                + (CollectionUtils.isEmpty(mUrls) ? 0 : mUrls.size())
                + ", mResourceKey='" + mResourceKey + '\'' + ", mFileId='" + mFileId + '\''
                + ", mChecksum='" + mChecksum + '\'' + ", mUseSmallCache='" + mUseSmallCache + '\''
                + ", mOp='" + mOp + '\'' + ", hasNext='"
                + ((switcher != null) && switcher.hasNext()) + '\''
                + ", mEmergent='" + mEmergent + '\'' + '}';
    }

    // urls 轮询相关
    public transient UrlSwitcher switcher;

    public UrlSwitcher urlSwitcher() {
        // The switcher is built on first use, so an object fresh from deserialization picks its
        // urls only when first asked.
        if (switcher == null) {
            resetUrlSwitcher();
        }
        return switcher;
    }

    public void resetUrlSwitcher() {
        switcher = new UrlSwitcher();
        if (!CollectionUtils.isEmpty(mUrls)) {
            // 随机乱序选域名，每次开启3个CDN域名尝试
            List<CDNUrl> urls = new ArrayList<>(mUrls);
            Collections.shuffle(urls);
            List<CDNUrl> candidates = urls.subList(0, Math.min(urls.size(), 3));
            if (candidates.isEmpty()) {
                throw new IllegalArgumentException("elements can not be empty");
            }
            // When mUrls is null or empty, the switcher stays empty and hasNext returns false.
            switcher.items.addAll(candidates);
        }
    }

    //urls的调用，如果次数超过元素个数，会自动重头再来
    public static class UrlSwitcher extends RotatingList<CDNUrl> {

        /**
         * The first advance only sets started and leaves index where it is, so the first item is
         * used before any step.
         */
        public boolean started;

        public boolean hasNext() {
            if (!started) {
                // Before starting, any item counts as next. After that, there is a next only while
                // index is below the last position. With three items and index 0 at the start,
                // hasNext stays true after the first two advances and turns false at index 2.
                return size() > 0;
            } else {
                return index < size() - 1;
            }
        }

        public void advance() {
            if (!started) {
                started = true;
            } else {
                // The modulo wraps past the last item back to 0, which lets callers go around the
                // list again.
                index = (index + 1) % items.size();
            }
        }
    }

    //更新urls后，switcher也及时更新
    public void setUrls(List<CDNUrl> urls) {
        mUrls = urls;
        // Rebuilding right away keeps the switcher in step with the new list, with a fresh shuffle
        // and started cleared.
        resetUrlSwitcher();
    }
}
