package com.kwai.yoda.cache.codecache.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One script whose code cache is to be made: its key (the path relative to the package), the
 * script file and the file the cache is written to. Sent to the code cache service in an intent.
 */
public final class CodeCacheInfo implements Parcelable {
    private final String key;
    private final String jsSourcePath;
    private final String codeCachePath;

    public CodeCacheInfo(String key, String jsSourcePath, String codeCachePath) {
        this.key = key;
        this.jsSourcePath = jsSourcePath;
        this.codeCachePath = codeCachePath;
    }

    public String getKey() {
        return key;
    }

    public String getJsSourcePath() {
        return jsSourcePath;
    }

    public String getCodeCachePath() {
        return codeCachePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(jsSourcePath);
        dest.writeString(codeCachePath);
    }

    public static final Creator<CodeCacheInfo> CREATOR = new Creator<CodeCacheInfo>() {
        @Override
        public CodeCacheInfo createFromParcel(Parcel source) {
            return new CodeCacheInfo(source.readString(), source.readString(), source.readString());
        }

        @Override
        public CodeCacheInfo[] newArray(int size) {
            return new CodeCacheInfo[size];
        }
    };
}
