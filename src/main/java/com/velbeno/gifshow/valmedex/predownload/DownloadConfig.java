/*
 * Gson-mapped configuration that lists the files to download ahead of use, each described by a
 * DownloadItem. Every item turns its key and version into a file name inside one cache directory,
 * which it gets from the service locator. filePath and oldVersionPath resolve against the same
 * parentDir, so the current file and the files of earlier versions sit side by side and differ
 * only in their numeric suffix. DownloadResultListener uses these paths to unpack a finished
 * download and to delete the files of older versions.
 */
package com.velbeno.gifshow.valmedex.predownload;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cp.CacheDirProvider;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import service.ServiceLocator;

public final class DownloadConfig implements Serializable {

    public static final class DownloadItem implements Serializable {

        /**
         * Gives the three string fields empty defaults, so an item that Gson builds through this
         * constructor keeps these values instead of null for any key missing from the JSON.
         */
        public DownloadItem() {
            if (PatchProxy.applyVoid(this, DownloadItem.class, "1")) {
                return;
            }
            this.url = "";
            this.key = "";
            this.minVersion = "";
        }

        @NotNull
        public final String fileName() {
            Object apply = PatchProxy.apply(this, DownloadItem.class, "6");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Plain concatenation with no separator: key "font" with version 3 gives "font3".
            return this.key + this.version;
        }

        @NotNull
        public final String filePath() {
            Object apply = PatchProxy.apply(this, DownloadItem.class, "7");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Absolute path of fileName() inside parentDir(). Once a zip item is unpacked, this
            // path names the folder of extracted files.
            return new File(parentDir(), fileName()).getAbsolutePath();
        }

        @NotNull
        public final String getKey() {
            return this.key;
        }

        @NotNull
        public final String getMinVersion() {
            return this.minVersion;
        }

        public final int getPriority() {
            return this.priority;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public final int getVersion() {
            return this.version;
        }

        public final boolean getZip() {
            return this.zip;
        }

        @NotNull
        public final File parentDir() {
            Object apply = PatchProxy.apply(this, DownloadItem.class, "5");
            if (apply != PatchProxyResult.class) {
                return (File) apply;
            }
            // Looks up the cache directory provider by its service id
            return ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir();
        }

        @NotNull
        public final String oldVersionPath(int i) {
            Object applyInt = PatchProxy.applyInt(DownloadItem.class, "8", this, i);
            if (applyInt != PatchProxyResult.class) {
                return (String) applyInt;
            }
            // Same form as fileName() but with the given version, so oldVersionPath(version)
            // equals filePath(); key "font" with i = 2 gives "<cache>/font2".
            return new File(parentDir(), this.key + i).getAbsolutePath();
        }

        public final void setKey(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, DownloadItem.class, "3")) {
                return;
            }
            this.key = str;
        }

        public final void setMinVersion(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, DownloadItem.class, "4")) {
                return;
            }
            this.minVersion = str;
        }

        public final void setUrl(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, DownloadItem.class, "2")) {
                return;
            }
            this.url = str;
        }

        public final void setVersion(int i) {
            this.version = i;
        }

        public final void setZip(boolean z) {
            this.zip = z;
        }

        @SerializedName("key")
        @NotNull
        public String key;

        @SerializedName("minVersion")
        @NotNull
        public String minVersion;

        /**
         * Appended to key to form the file name. DownloadResultListener also uses it as the
         * exclusive upper bound when it deletes older versions.
         */
        @SerializedName("version")
        public int version;

        @SerializedName("url")
        @NotNull
        public String url;

        /**
         * When true, DownloadResultListener treats the downloaded file as an archive and unpacks
         * it into a folder at filePath().
         */
        @SerializedName("zip")
        public boolean zip;

        @SerializedName("priority")
        public int priority;
    }

    @Nullable
    public final ArrayList<DownloadItem> getDownloadList() {
        return this.downloadList;
    }

    /**
     * Stays null when the JSON has no "downloadList" entry, and getDownloadList returns it
     * unchanged, so callers must check for null.
     */
    @SerializedName("downloadList")
    @Nullable
    public ArrayList<DownloadItem> downloadList;
}
