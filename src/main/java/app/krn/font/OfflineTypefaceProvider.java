package app.krn.font;

import util.FileNameUtils;
import util.FontLoader;
import util.StringUtils2;
import util.UriUtils;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;

import app.bundle2.KxbManager;
import app.player.CdnUrlResolver;
import app.text3.TypefaceProvider;

import com.kuaishou.webkit.URLUtil;
import com.kwai.async.AsyncExecutor;
import com.kwai.kxb.PlatformType;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import logging.KrnLogger;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import obvilio.ObviLioInfo;

import fileutil.FileUtils2;

import app.context.AppContextHolder;

import service.ServiceLocator;

import brarelor.BrareLorJob;

import fontdownload.FontDownloadCallback;
import bundleapi.FontDownloadRequest;

/**
 * 管理字体的 初始化和加载
 */
public class OfflineTypefaceProvider implements TypefaceProvider {
    /**
     * Tried in this order by findFontFile, so a .ttf wins when both files exist.
     */
    public static final String[] fontSuffixes = {
        ".ttf",".otf"
    };
    /**
     * Read once in the constructor. When false, loadTypeface skips local files, bundles and
     * downloads and uses only the warm-up lookup.
     */
    public boolean offlineFontEnabled;
    /**
     * One flag per family, true while a download is in flight. Flags are created on demand and
     * never removed.
     */
    public Map<String, AtomicBoolean> loadingFlags = new ConcurrentHashMap<>();
    public FontRequestLimiter requestLimiter = new FontRequestLimiter();
    /**
     * Keyed by the family string exactly as passed in. Two strings naming one file get separate
     * entries but share one Typeface through the path cache in createTypeface.
     */
    public final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    public OfflineTypefaceProvider() {
        offlineFontEnabled = SwitchConfigManager.getInstance().getBooleanValue("krn_offline_font_v2", true);
        if (offlineFontEnabled) {
            // Field initializers have already run at this point, so the background task sees ready
            // maps when it calls back into this instance.
            AsyncExecutor.submit(new FontPreloadTask(this));
        }
    }

    /**
     * Deletes the whole krn_font_v2 tree under the app files dir. Instance caches are not touched,
     * so fonts that are already loaded stay in memory.
     */
    public static void clearFontCache(boolean isManual) {
        KrnLogger.getInstance().info("KrnOfflinePackageFont", "trigger clean font cache，isManual:" + isManual);
        File fontDir = new File(AppContextHolder.getContext().getFilesDir(), "krn_font_v2");
        FileUtils2.delete(fontDir);
    }

    /**
     * The same URL always maps to the same path, which is how the preload task and loadTypeface
     * tell that a font was already downloaded.
     */
    public final File getFontFile(String url) {
        String path = FileNameUtils.getFileName(url);
        File fontDir = getFontDir(url);
        return new File(fontDir, path);
    }

    public final File getFontDir(String url) {
        // Names the folder after the text following the last separator, with its extension
        // removed, so each font gets its own subfolder under krn_font_v2.
        String path = FileUtils2.removeExtension(url == null ? null : url.substring(FileUtils2.indexOfLastSeparator(url) + 1));
        File fontDir = new File(AppContextHolder.getContext().getFilesDir(), "krn_font_v2/" + path);
        // Runs on every lookup, so merely checking for a font creates its empty folder.
        if (!fontDir.exists()) {
            fontDir.mkdirs();
        }
        return fontDir;
    }

    @Override
    public Typeface loadTypeface(String fontFamily) {
        Typeface typeface = null;
        if (StringUtils2.isEmpty(fontFamily)) {
            return typeface;
        }
        // A cache hit skips the throttle, so fonts that are already loaded are never blocked.
        typeface = typefaceCache.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }
        //频率限制：同一字体 1 秒内只请求一次
        if (requestLimiter.frequencyLimitEnabled) {
            long now = SystemClock.elapsedRealtime();
            Long lastRequestTime = requestLimiter.lastRequestTimes.get(fontFamily);
            // The timestamp is taken before any loading, so it marks attempts rather than
            // successes. For example, a call at 5000 ms is recorded, a call at 5800 ms returns
            // null, and a call at 6001 ms proceeds.
            if (lastRequestTime != null && now - lastRequestTime <= 1000L) {
                return typeface;
            }
            requestLimiter.lastRequestTimes.put(fontFamily, now);
        }

        // With offline fonts off, every form of family string goes only through the warm-up cache
        // lookup.
        if (!offlineFontEnabled) {
            typeface = loadWarmUpFont(fontFamily, false);
            return typeface;
        }

        // 如果字体在网络上，先查看本地是否存在
        if (URLUtil.isNetworkUrl(fontFamily)) {
            File fontFile = getFontFile(fontFamily);
            // The file exists when an earlier download or preload finished.
            if (fontFile.exists()) {
                KrnLogger.getInstance().info("KrnOfflinePackageFont",  "fetchFontFromLocalFile success , fontFamily :" + fontFamily);
                typeface = createTypeface(fontFile, fontFamily);
            }
            // 本地不存在，并且从WarmUp文件里面读取不到，就下载
            if (typeface == null) {
                typeface = loadWarmUpFont(fontFamily, true);
                if (typeface == null) {
                    // The download is asynchronous, so this call returns null. Its success
                    // callback fills typefaceCache, so a later call, once past the throttle
                    // window, returns the font.
                    downloadFont(fontFamily, false);
                    return typeface;
                }
            }
        }
        // 本地文件
        else if (fontFamily.startsWith("file:///")) {
            Uri fontFamilyUri = UriUtils.parse(fontFamily);
            if (fontFamilyUri != null) {
                typeface = createTypeface(new File(fontFamilyUri.getPath()), fontFamily);
            }
            return typeface;
        }
        // 资源id,离线包获取
        else {
            boolean isKxbUri = !StringUtils2.isEmpty(fontFamily);
            if (isKxbUri) {
                String[] segments = fontFamily.split("_");
                // For example, "krn_font_B_Bold" gives bundle B and file Bold with no minimum
                // version, and "krn_font_B_12_Bold" also requires version 12 or newer. An
                // underscore inside the bundle id or file name changes the part count, so the id
                // fails this check and goes to the warm-up lookup.
                if (segments != null && (segments.length == 4 || segments.length == 5) && StringUtils2.equals("krn", segments[0]) && StringUtils2.equals("font", segments[1])) {
                    isKxbUri = true;
                }
                else {
                    isKxbUri = false;
                }
                if (isKxbUri) {
                    if (segments.length == 4) {
                        typeface = loadFromBundle(fontFamily, segments[2], segments[3], 0);
                    }
                    else if (segments.length == 5) {
                        // A non-numeric version part leaves typeface null, so the warm-up font
                        // is tried.
                        try {
                            typeface = loadFromBundle(fontFamily, segments[2], segments[4], Integer.valueOf(segments[3]));
                        } catch (NumberFormatException e) {
                            typeface = null;
                        }
                    }
                }
            }
            // 从WarmUp文件里面读取字体
            if (typeface == null) {
                // Without a fallback, loadWarmUpFont looks up the key "krn_" + family + "_font".
                typeface = loadWarmUpFont(fontFamily, false);
            }
        }
        return typeface;
    }

    /**
     * Returns the first existing fontDir/name plus suffix, or null if neither exists.
     */
    public final File findFontFile(String fontFamilyName, File fontDir) {
        for (String fontSuffix : fontSuffixes) {
            String fullFontName = fontFamilyName + fontSuffix;
            File fullFontFile = new File(fontDir, fullFontName);
            if (fullFontFile.exists()) {
                return fullFontFile;
            }
        }
        return null;
    }

    public Typeface createTypeface(File file, String fontFamily) {
        if (file == null || !file.exists()) {
            return null;
        }
        // 按文件路径共享已创建的字体
        String absolutePath = file.getAbsolutePath();
        // This cache is shared across instances and keyed by absolute path, so a file is parsed
        // once even when several families point at it.
        Typeface typeface = FontLoader.typefaceCache.get(absolutePath);
        if (typeface == null) {
            try {
                if (file.exists()) {
                    typeface = Typeface.createFromFile(file);
                }
            } catch (Exception e) {
                // A file that fails to parse caches nothing, so the next call tries again.
                typeface = null;
            }
            if (typeface != null) {
                FontLoader.typefaceCache.put(absolutePath, typeface);
            }
        }
        // The font is also cached by family, so loadTypeface's first cache check hits next time.
        if (typeface != null) {
            //本地缓存
            typefaceCache.put(fontFamily, typeface);
            return typeface;
        }
        return null;
    }

    /**
     * Always returns null; the font arrives later through createTypeface in the callback.
     */
    public final Typeface downloadFont(String fontFamily, boolean isPreload) {
        AtomicBoolean loadingFlag = loadingFlags.get(fontFamily);
        if (loadingFlag == null) {
            loadingFlag = new AtomicBoolean();
            // If two threads race, putIfAbsent leaves both holding the same flag object.
            AtomicBoolean existing = loadingFlags.putIfAbsent(fontFamily, loadingFlag);
            if (existing != null) {
                loadingFlag = existing;
            }
        }
        // 正在加载，就不再发起请求了
        if (!loadingFlag.compareAndSet(false, true)) {
            return null;
        }
        File fontDir = getFontDir(fontFamily);
        final AtomicBoolean flag = loadingFlag;
        // The file is written into the folder getFontDir gives and under the file name getFontFile
        // uses, so later exists checks find it.
        new BrareLorJob(new FontDownloadRequest(fontFamily, fontDir.getAbsolutePath(), FileNameUtils.getFileName(fontFamily), 3, false), new FontDownloadCallback() {
            @Override
            public void onSuccess(@NonNull File file) {

                KrnLogger.getInstance().info("KrnOfflinePackageFont", "fetchFontFromNetwork success , fontFamily :" + fontFamily + ", isPreload:" + isPreload);
                createTypeface(file, fontFamily);
                // The flag is cleared after caching, so a new download can start only once the
                // font is usable or the download has ended.
                flag.set(false);
            }

            @Override
            public void error(Throwable th) {
                // Error and cancel also clear the flag, so the next loadTypeface call may retry
                // the download.
                flag.set(false);
            }

            @Override
            public void onCancel() {
                flag.set(false);
            }
        }).start();
        return null;
    }

    // 从WarmUp文件里面读取字体
    public final Typeface loadWarmUpFont(String fontFamily, boolean fallback) {
        String fontPath = null;
        // The network-URL path asks the resolver for a fallback for the URL; other paths ask for a
        // cached path under the krn_ key.
        if (fallback) {
            fontPath = ((CdnUrlResolver) ServiceLocator.get(-1427269270)).getFallbackUrl(fontFamily);
        }
        else {
            fontPath = ((CdnUrlResolver) ServiceLocator.get(-1427269270)).getCachedPath("krn_" + fontFamily + "_font");
        }
        Typeface typeface = null;
        // A null or empty path logs the miss and returns null.
        if (!StringUtils2.isEmpty(fontPath)) {
            KrnLogger.getInstance().info("KrnOfflinePackageFont", "fontFamily 【" + fontFamily+ "】 font success fetch from WarmUp.");
            typeface = createTypeface(new File(fontPath), fontFamily);
        }
        else {
            KrnLogger.getInstance().info("KrnOfflinePackageFont", "fontFamily 【" + fontFamily + "】 font fails fetch from WarmUp.");
        }
        return typeface;
    }

    public final Typeface loadFromBundle(String fontFamily, String bundleId, String fontFileName, int useVersionCode) {
        ObviLioInfo bundleInfo = KxbManager.instance.getPlatformState(PlatformType.KDS_REACT).findLocalBundle(bundleId);
        // The installed bundle's version must be at least the requested one; the four-part id
        // passes 0, so any version is accepted.
        if (bundleInfo != null && bundleInfo.getVersionCode() >= useVersionCode) {
            Typeface typeface = null;
            String filePath = null;
            File file = null;

            String bundleFontDir = bundleInfo.getInstallDirPath();
            String fontDir = bundleFontDir + "/static-assets/fonts";
            // First tries static-assets/fonts/<name>.ttf or .otf.
            file = findFontFile(fontFileName, new File(fontDir));
            if (file != null) {
                filePath = file.getAbsolutePath();
            }
            if (filePath != null) {
                KrnLogger.getInstance().info("KrnOfflinePackageFont", "fetchFontFromOtherBundleImpl from static-assets success , fontFamily :" + fontFamily);
                typeface = createTypeface(new File(filePath), fontFamily);
            }
            else {
                fontDir = bundleFontDir + "/raw";
                // Then tries raw/fonts_<name> with either suffix, so a name of Bold looks for
                // raw/fonts_Bold.ttf first.
                file = findFontFile(String.join("_", "fonts", fontFileName), new File(fontDir));
                if (file != null) {
                    filePath = file.getAbsolutePath();
                }
                if (filePath != null) {
                    KrnLogger.getInstance().info("KrnOfflinePackageFont", "fetchFontFromOtherBundleImpl from raw success , fontFamily :" + fontFamily);
                    typeface = createTypeface(new File(filePath), fontFamily);
                }
            }
            return typeface;
        }
        // Null when the bundle is not installed locally or is older than required.
        return null;
    }

}
