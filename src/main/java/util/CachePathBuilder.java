package util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.context.AppContextHolder;

/**
 * Shared helpers of the dynamic disk cache: its Gson, the day stamp its daily counters compare,
 * report sampling, and the "/innerPackage" and "/sdCardPackage" placeholders of configured paths.
 */
public final class CachePathBuilder {
    public static final CachePathBuilder INSTANCE = new CachePathBuilder();

    private static final String INNER_PACKAGE = "/innerPackage";
    private static final String SD_CARD_PACKAGE = "/sdCardPackage";

    private final Gson gson = new Gson();
    private final Random random = new Random();

    private CachePathBuilder() {
    }

    public Gson getGson() {
        return gson;
    }

    /** Today's date, e.g. "2024-05-31"; the daily counters compare it as a string. */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** True for about {@code rate} of the calls (0.01 reports one in a hundred). */
    public boolean isSampled(double rate) {
        return random.nextDouble() < rate;
    }

    /** Swaps a leading {@code prefix} of {@code path} for {@code replacement}; other paths stay. */
    public String replacePrefix(String path, String prefix, String replacement) {
        if (path == null || prefix == null || replacement == null || !path.startsWith(prefix)) {
            return path;
        }
        return replacement + path.substring(prefix.length());
    }

    /** A configured root path with its placeholders swapped for this device's package dirs. */
    public String resolveRootPath(String rootPath) {
        return replacePrefix(replacePrefix(rootPath, INNER_PACKAGE, innerPackageDir()), SD_CARD_PACKAGE, sdCardPackageDir());
    }

    /** The reported name of a cache path: the package dirs swapped back for their placeholders. */
    public String getPathName(String path) {
        return replacePrefix(replacePrefix(path, innerPackageDir(), INNER_PACKAGE), sdCardPackageDir(), SD_CARD_PACKAGE);
    }

    private static String innerPackageDir() {
        Context context = AppContextHolder.getContext();
        File parent = context.getFilesDir().getParentFile();
        return parent != null ? parent.getAbsolutePath() : "/data/user/0/" + context.getPackageName();
    }

    private static String sdCardPackageDir() {
        Context context = AppContextHolder.getContext();
        File filesDir = context.getExternalFilesDir("");
        File parent = filesDir != null ? filesDir.getParentFile() : null;
        return parent != null ? parent.getAbsolutePath() : "/storage/emulated/0/Android/data/" + context.getPackageName();
    }
}
