/*
 * Every cache read, write and delete runs under the manager's lock (get, put, remove and
 * cleanCacheForSpace are synchronized), so one key's file is never read and rewritten at once. A
 * write that fails for lack of space sets the shared diskFull flag. isFull and isLowStorage report
 * that flag until setDiskFull or a successful cleanCacheForSpace clears it. Free space is measured
 * on the files folder's filesystem through StatFs.
 */
package com.kwai.framework.cache;

import android.app.Application;
import android.os.StatFs;

import app.context.AppContextHolder;
import app.jaltaria.DiskLimitConfig;

import com.kwai.framework.activitycontext.ActivityContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The CacheManager the service locator hands out: each value is a file under the app's cache
 * folder, named by the key's digest and holding its expiry time before the value.
 */
public class DiskCacheManager implements CacheManager {

    private static final String DIR_NAME = "kwai_cache";

    /**
     * Volatile so that isFull and isLowStorage, which take no lock, see a value set under the lock
     * by put or cleanCacheForSpace.
     */
    private volatile boolean diskFull;

    private File cacheDir() {
        Application application = AppContextHolder.getApplication();
        File dir = new File(application.getCacheDir(), DIR_NAME);
        // Called on every lookup, this recreates the folder if it was removed. Its false result
        // for an existing folder is ignored.
        dir.mkdirs();
        return dir;
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
            // name; the same key always maps to the same file.
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir(), name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized <T> T get(String key, Class<T> type) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
                ObjectInputStream in = new ObjectInputStream(fileIn)) {
            // Reads in the order put writes: the long expiry first, then the object.
            long expireAt = in.readLong();
            Object value = in.readObject();
            // With expiry 1000 read at time 1001, the entry is deleted and null returned. A value
            // of another type is also deleted, so the entry is gone for every type.
            if (expireAt < System.currentTimeMillis() || !type.isInstance(value)) {
                file.delete();
                return null;
            }
            return type.cast(value);
        } catch (IOException | ClassNotFoundException e) {
            // A truncated or unreadable file is deleted rather than failing on each later read.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Object value, Class<?> type, long expireAtMillis) {
        if (!(value instanceof Serializable)) {
            // The old entry is dropped so get cannot return a value older than this put.
            remove(key);
            return;
        }
        File file = fileOf(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(expireAtMillis);
            out.writeObject(value);
        } catch (IOException e) {
            // Drops the partial file. Only an out-of-space message sets diskFull and throws; any
            // other IOException returns normally with nothing stored.
            file.delete();
            String message = e.getMessage();
            if (message != null && (message.contains("ENOSPC") || message.contains("No space left on device"))) {
                diskFull = true;
                throw new NoMoreDiskSpaceException(message);
            }
        }
    }

    @Override
    public synchronized void remove(String key) {
        fileOf(key).delete();
    }

    @Override
    public boolean isForeground() {
        return ActivityContext.getInstance().isAppOnForeground();
    }

    @Override
    public void setDiskFull(boolean diskFull) {
        this.diskFull = diskFull;
    }

    @Override
    public boolean isFull() {
        return diskFull;
    }

    private long freeBytes() {
        StatFs statFs = new StatFs(AppContextHolder.getApplication().getFilesDir().getAbsolutePath());
        return statFs.getAvailableBytes();
    }

    @Override
    public boolean isLowStorage() {
        return diskFull || freeBytes() < new DiskLimitConfig().lowDiskFreeSizeLimit;
    }

    @Override
    public boolean isDiskSpaceSufficient() {
        return !isLowStorage();
    }

    @Override
    public boolean hasCleanableSpace() {
        File[] files = cacheDir().listFiles();
        return files != null && files.length > 0;
    }

    /**
     * Removes expired values first, then the oldest ones, until size bytes are free.
     */
    @Override
    public synchronized boolean cleanCacheForSpace(long size) {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            long now = System.currentTimeMillis();
            for (File file : files) {
                // First pass: checks free space before each file and removes only expired or
                // unreadable ones.
                if (freeBytes() >= size) {
                    break;
                }
                try (FileInputStream fileIn = new FileInputStream(file);
                        ObjectInputStream in = new ObjectInputStream(fileIn)) {
                    // An expiry not before now is still valid, so the file is kept.
                    if (in.readLong() >= now) {
                        continue;
                    }
                } catch (IOException e) {
                    // unreadable: remove it
                }
                file.delete();
            }
            // Second pass removes the oldest files first. Files deleted above report lastModified
            // 0 and sort to the front; deleting them again does nothing.
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : files) {
                if (freeBytes() >= size) {
                    break;
                }
                file.delete();
            }
        }
        // diskFull is cleared only when the target is met; a clean that falls short leaves it set.
        boolean sufficient = freeBytes() >= size;
        if (sufficient) {
            diskFull = false;
        }
        return sufficient;
    }
}
