/*
 * Gson-mapped incremental-update config that deletes offline packages and zip archives named in
 * its delete lists each time it is initialised or updated. applyDeletions picks its path from the
 * enable flag of the UdeConfig returned by SwitchHelper. When that flag is on, the Yoda offline
 * package handler's batch delete methods do the work, given the codes "109" and "110". When it is
 * off, the method deletes package directories and zip files itself through FileReader2. Zip
 * deletion in either path needs v2Enable to be true, and a "*" entry clears the whole zip folder.
 */
package app.offline;

import java.io.File;
import com.kwai.yoda.Yoda;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.switchconfig.SwitchHelper;

import common.BooleanUtils;
import common.FileReader2;

import offline.OfflinePackageHandler;

import com.google.gson.annotations.SerializedName;

import yoda.offline.match.OfflinePackageMatchInfoDB;

import kotlin.jvm.internal.Intrinsics;

public final class V2IncrementalConfig implements Configurable {

    @SerializedName("v2Enable")
    @Nullable
    public Boolean v2Enable;

    @SerializedName("whiteList")
    @Nullable
    public List<String> whiteList;

    @SerializedName("delPackageList")
    @Nullable
    public List<String> delPackageList;

    @SerializedName("delZipList")
    @Nullable
    public List<String> delZipList;

    @SerializedName("storageEnable")
    @Nullable
    public Boolean storageEnable;

    public final String tag = "V2IncrementalConfig";

    @Nullable
    public final Boolean getV2Enable() {
        return this.v2Enable;
    }

    @Nullable
    public final Boolean getStorageEnable() {
        return this.storageEnable;
    }

    /**
     * Both branches use the same filtering: only packages whose match info has install mode 3, and
     * zips only when v2Enable is true. They differ only in who deletes the files.
     */
    public final void applyDeletions() {
        // Stays null unless delZipList is set and v2Enable is true, and it gates both zip branches
        // below.
        List<String> zipList = null;
        if (SwitchHelper.instance.getUdeConfig().enable) {
            List<String> list = this.delPackageList;
            if (list != null) {
                // Only packages whose match info has install mode 3 are deleted.
                ArrayList<String> arrayList = new ArrayList<>();
                for (String packageName : list) {
                    // The handler is fetched again for each package. A null handler or missing
                    // match info skips that package rather than failing.
                    Yoda yodaInstance = Yoda.get();
                    Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                    OfflinePackageHandler offHandler = yodaInstance.getOfflinePackageHandler();
                    OfflinePackageMatchInfoDB matchInfo;
                    if (offHandler != null && (matchInfo = offHandler.getMatchInfo(packageName)) != null
                            && matchInfo.installMode == 3) {
                        arrayList.add(packageName);
                    }
                }
                // The filtered list is passed even when it is empty. With no handler, nothing is
                // deleted.
                Yoda yodaInstance = Yoda.get();
                Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                OfflinePackageHandler offlinePackageHandler = yodaInstance.getOfflinePackageHandler();
                if (offlinePackageHandler != null) {
                    offlinePackageHandler.deletePackageFiles(arrayList, "109");
                }
            }
            List<String> zips = this.delZipList;
            if (zips != null) {
                // Example: delZipList ["a.zip"] with v2Enable null leaves zipList null, so no zip
                // is touched.
                if (BooleanUtils.isTrue(this.v2Enable)) {
                    zipList = zips;
                }
                if (zipList != null) {
                    // A "*" anywhere in the list clears the whole folder, and the other names in
                    // the list are then ignored.
                    if (zipList.contains("*")) {
                        Yoda yodaInstance = Yoda.get();
                        Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                        OfflinePackageHandler offlinePackageHandler = yodaInstance.getOfflinePackageHandler();
                        if (offlinePackageHandler != null) {
                            offlinePackageHandler.clearZipFolder();
                        }
                    } else {
                        Yoda yodaInstance = Yoda.get();
                        Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                        OfflinePackageHandler offlinePackageHandler = yodaInstance.getOfflinePackageHandler();
                        if (offlinePackageHandler != null) {
                            offlinePackageHandler.deleteZipFiles(zipList, "110");
                        }
                    }
                }
            }
        } else {
            // Same install-mode filter as above, but each package directory is deleted directly
            // instead of through the handler's batch call.
            List<String> list = this.delPackageList;
            if (list != null) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (String packageName : list) {
                    Yoda yodaInstance = Yoda.get();
                    Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                    OfflinePackageHandler offHandler = yodaInstance.getOfflinePackageHandler();
                    OfflinePackageMatchInfoDB matchInfo;
                    if (offHandler != null && (matchInfo = offHandler.getMatchInfo(packageName)) != null
                            && matchInfo.installMode == 3) {
                        arrayList2.add(packageName);
                    }
                }
                for (String packageName : arrayList2) {
                    FileReader2.delete(OfflinePackageHandler.getPackageDir(packageName));
                }
            }
            List<String> zips = this.delZipList;
            if (zips != null) {
                if (BooleanUtils.isTrue(this.v2Enable)) {
                    zipList = zips;
                }
                if (zipList != null) {
                    // Even in this branch the wildcard goes through the handler, so with no
                    // handler nothing is cleared.
                    if (zipList.contains("*")) {
                        Yoda yodaInstance = Yoda.get();
                        Intrinsics.checkExpressionValueIsNotNull(yodaInstance, "Yoda.get()");
                        OfflinePackageHandler offlinePackageHandler = yodaInstance.getOfflinePackageHandler();
                        if (offlinePackageHandler != null) {
                            offlinePackageHandler.clearZipFolder();
                        }
                    } else {
                        for (String zipName : zipList) {
                            // Each name is resolved as a file inside the handler's zip directory.
                            FileReader2.delete(new File(OfflinePackageHandler.getZipDir(), zipName));
                        }
                    }
                }
            }
        }
    }

    @Override // app.offline.Configurable
    public void initFrom(Configurable value) {
        // The cast and null check behave as in UdeConfig: a wrong type throws ClassCastException
        // and null is rejected.
        V2IncrementalConfig other = (V2IncrementalConfig) value;
        Intrinsics.checkParameterIsNotNull(other, "other");
        this.v2Enable = other.v2Enable;
        this.whiteList = other.whiteList;
        this.delPackageList = other.delPackageList;
        this.delZipList = other.delZipList;
        this.storageEnable = other.storageEnable;
        // Deletions run at once with the freshly copied lists.
        applyDeletions();
    }

    @Override // app.offline.Configurable
    public void updateFrom(Configurable value) {
        V2IncrementalConfig other = (V2IncrementalConfig) value;
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Only the package list changes here. The zip list and v2Enable from initFrom still apply,
        // so stored zip deletions are repeated on every update.
        this.delPackageList = other.delPackageList;
        applyDeletions();
    }
}
