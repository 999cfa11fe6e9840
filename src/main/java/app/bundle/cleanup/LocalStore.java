package app.bundle.cleanup;

import com.kwai.kxb.PlatformType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import fileutil.FileUtils2;
import kotlin.io.FilesKt;
import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The installed bundles of one platform, kept as a JSON file under the app's files directory and
 * mirrored in memory. Removing a record also deletes the directory the bundle was unpacked into.
 */
public final class LocalStore {
    @NotNull
    public final PlatformType platformType;
    /**
     * The records as last read or written; safe to iterate while the store changes.
     */
    @NotNull
    public final List<LocalBundleEntry> cachedEntries = new CopyOnWriteArrayList<>();
    private boolean loaded;

    /**
     * Reads the stored records at once, so lookups in cachedEntries see them from the start.
     */
    public LocalStore(@NotNull PlatformType platformType) {
        this.platformType = platformType;
        queryAllEntries();
    }

    @NotNull
    private File storeFile() {
        ContextProvider provider = CleanupConfig.contextProvider;
        if (provider == null) {
            throw new IllegalStateException("the kxb manager has not set a context for the bundle stores");
        }
        return new File(provider.get().getFilesDir(),
                "kxb_v2/store/" + this.platformType.name().toLowerCase(Locale.ENGLISH) + ".json");
    }

    /**
     * Reads every record from disk. A missing file is an empty store; a file from a newer store
     * version, or one that cannot be parsed, is dropped.
     */
    @NotNull
    public final synchronized List<LocalBundleEntry> queryAllEntries() {
        List<LocalBundleEntry> entries = new ArrayList<>();
        File file = storeFile();
        if (file.isFile()) {
            try {
                JSONObject json = new JSONObject(FileUtils2.readText(file));
                if (json.optInt("version", 1) <= CleanupConfig.currentVersion()) {
                    JSONArray records = json.getJSONArray("bundles");
                    for (int i = 0; i < records.length(); i++) {
                        entries.add(LocalBundleEntry.fromJson(records.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                LoggerHolder.getLogger().warn("read bundle store of " + this.platformType + " failed", e);
            }
        }
        this.cachedEntries.clear();
        this.cachedEntries.addAll(entries);
        this.loaded = true;
        return entries;
    }

    @NotNull
    public final synchronized List<LocalBundleEntry> queryEntries(@NotNull String bundleId) {
        List<LocalBundleEntry> result = new ArrayList<>();
        for (LocalBundleEntry entry : entries()) {
            if (entry.getBundleId().equals(bundleId)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Adds the records, replacing any stored record of the same bundle, version and directory.
     */
    public final synchronized void insert(@NotNull Collection<LocalBundleEntry> newEntries) {
        Set<String> keys = new HashSet<>();
        for (LocalBundleEntry entry : newEntries) {
            keys.add(entry.getUniqueKey());
        }
        List<LocalBundleEntry> kept = new ArrayList<>();
        for (LocalBundleEntry entry : entries()) {
            if (!keys.contains(entry.getUniqueKey())) {
                kept.add(entry);
            }
        }
        kept.addAll(newEntries);
        write(kept);
    }

    /**
     * Removes every version of the given bundles.
     */
    public final synchronized void removeByIds(@NotNull Collection<String> bundleIds) {
        List<LocalBundleEntry> removed = new ArrayList<>();
        for (LocalBundleEntry entry : entries()) {
            if (bundleIds.contains(entry.getBundleId())) {
                removed.add(entry);
            }
        }
        delete(removed);
    }

    /**
     * Removes the records matching each bundle's id and version.
     */
    public final synchronized void removeByInfos(@NotNull Collection<ObviLioInfo> infos) {
        List<LocalBundleEntry> removed = new ArrayList<>();
        for (LocalBundleEntry entry : entries()) {
            for (ObviLioInfo info : infos) {
                if (info.getBundleId().equals(entry.getBundleId()) && info.getVersionCode() == entry.getVersionCode()) {
                    removed.add(entry);
                    break;
                }
            }
        }
        delete(removed);
    }

    /**
     * Removes these records and deletes the directories they were installed into.
     */
    public final synchronized void delete(@NotNull Collection<LocalBundleEntry> removed) {
        if (removed.isEmpty()) {
            return;
        }
        Set<String> keys = new HashSet<>();
        for (LocalBundleEntry entry : removed) {
            keys.add(entry.getUniqueKey());
        }
        List<LocalBundleEntry> kept = new ArrayList<>();
        for (LocalBundleEntry entry : entries()) {
            if (!keys.contains(entry.getUniqueKey())) {
                kept.add(entry);
            }
        }
        write(kept);
        Set<String> stillStored = new HashSet<>();
        for (LocalBundleEntry entry : this.cachedEntries) {
            stillStored.add(entry.getUniqueKey());
        }
        for (LocalBundleEntry entry : removed) {
            if (!stillStored.contains(entry.getUniqueKey())) {
                deleteDir(entry.getInstallPath());
            }
        }
    }

    /**
     * Brings the records in line with the disk: records whose bundle is no longer installed go,
     * leftover directories of earlier installs are deleted, and with the clean-unbind switch on so
     * is every file in the install directory that no record points at.
     */
    public final synchronized void cleanUp() {
        List<LocalBundleEntry> invalid = new ArrayList<>();
        List<LocalBundleEntry> valid = new ArrayList<>();
        for (LocalBundleEntry entry : queryAllEntries()) {
            if (BundleEntryMatcher.matches(entry, this.platformType)) {
                valid.add(entry);
            } else {
                invalid.add(entry);
            }
            deleteDir(entry.getDirtyPath());
        }
        delete(invalid);
        if ((Boolean) SwitchConfig.cleanUnbindLazy.getValue()) {
            BundleCleaner.cleanUnbindBundles(this.platformType, valid);
        }
    }

    private List<LocalBundleEntry> entries() {
        return this.loaded ? new ArrayList<>(this.cachedEntries) : queryAllEntries();
    }

    private void write(List<LocalBundleEntry> entries) {
        File file = storeFile();
        try {
            JSONArray records = new JSONArray();
            for (LocalBundleEntry entry : entries) {
                records.put(entry.toJson());
            }
            JSONObject json = new JSONObject();
            json.put("version", CleanupConfig.currentVersion());
            json.put("bundles", records);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File temp = new File(file.getPath() + ".tmp");
            FilesKt.writeText(temp, json.toString(), kotlin.text.Charsets.UTF_8);
            if (!temp.renameTo(file)) {
                throw new JSONException("cannot replace " + file);
            }
        } catch (Exception e) {
            LoggerHolder.getLogger().warn("write bundle store of " + this.platformType + " failed", e);
            return;
        }
        this.cachedEntries.clear();
        this.cachedEntries.addAll(entries);
        this.loaded = true;
    }

    private static void deleteDir(String path) {
        if (path != null && path.length() != 0) {
            FilesKt.deleteRecursively(new File(path));
        }
    }
}
