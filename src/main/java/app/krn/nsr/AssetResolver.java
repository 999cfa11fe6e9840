/*
 * Turns image source strings from React Native props into loadable URIs for a bundle.
 * resolveAssetSource chooses by bundle location: file URIs pass through, and remote bundles get an
 * assets URL under the bundle's host. Local bundles get a file path built from a normalized asset
 * key, under raw/ for unsupported extensions and otherwise under the best-fitting drawable density
 * folder. Drawable paths that are found are cached per bundle in resolvedPaths, and bundlePaths
 * must hold the bundle's root before any lookup. One shared instance is created lazily through the
 * holder class.
 */
package app.krn.nsr;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import log.KrnLog;
import krn.KrnManager;

public class AssetResolver {
    /**
     * Matches the scheme and host up to and including the first slash after them; the lazy .*?
     * stops at that slash, so any path below the host is dropped.
     */
    public static Pattern urlPattern = Pattern.compile("^https?://.*?/");
    public final HashMap<String, HashMap<String, String>> resolvedPaths;
    /**
     * Maps a bundle name to its root path, either a local directory or an http(s) URL; a missing
     * or empty entry makes resolveAssetSource return an empty string.
     */
    public Map<String, String> bundlePaths;
    /**
     * Ordered from lowest to highest density; getDrawablePath relies on this order to stop at the
     * first folder that is dense enough.
     */
    public ArrayList<String> drawableDirs;
    /**
     * Scale factor for each density folder, compared against the screen scale in getDrawablePath.
     */
    public HashMap<String, Number> scaleByDir;
    /**
     * Extensions looked up in density folders; any other extension is served from the raw folder.
     */
    public ArrayList<String> supportedExtensions;

    public static AssetResolver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE only when getInstance first reads it, and class
     * initialization runs that creation once.
     */
    public static class InstanceHolder {
        public static final AssetResolver INSTANCE = new AssetResolver();
    }

    public AssetResolver() {
        this.resolvedPaths = new HashMap();
        this.bundlePaths = new HashMap();
        this.drawableDirs = new ArrayList<String>() {{
            add("drawable-ldpi");
            add("drawable-mdpi");
            add("drawable-hdpi");
            add("drawable-xhdpi");
            add("drawable-xxhdpi");
            add("drawable-xxxhdpi");
        }};
        // Built after drawableDirs because its keys are read from that list by index; reordering
        // these two assignments would break the lookup.
        this.scaleByDir = new HashMap<String, Number>() {{
            put(AssetResolver.this.drawableDirs.get(0), 0.75d);
            put(AssetResolver.this.drawableDirs.get(1), 1);
            put(AssetResolver.this.drawableDirs.get(2), 1.5d);
            put(AssetResolver.this.drawableDirs.get(3), 2);
            put(AssetResolver.this.drawableDirs.get(4), 3);
            put(AssetResolver.this.drawableDirs.get(5), 4);
        }};
        this.supportedExtensions = new ArrayList<String>() {{
            add("jpg");
            add("jpeg");
            add("webp");
            add("gif");
            add("xml");
            add("svg");
            add("png");
        }};
    }

    /**
     * Returns the text after the last dot, e.g. "a/b.png" gives "png". With no dot, lastIndexOf
     * gives -1, so "icon" comes back whole.
     */
    public final String getExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * Removes only one leading "./", so "././a.png" becomes "./a.png".
     */
    public final String stripDotSlash(String asset) {
        if (asset.startsWith("./")) {
            asset = asset.substring(2);
        }
        return asset;
    }

    /**
     * Builds the flat file name an asset has inside the bundle. Example: "assets/img/Icon-Big.png"
     * lowercases to "assets/img/icon-big", and its slashes become underscores. The dash is then
     * dropped and the leading "assets_" removed, giving "img_iconbig.png". Empty or null input is
     * returned as is, and a non-empty name without a dot makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public final String toAssetKey(String assetName) {
        if (TextUtils.isEmpty(assetName)) {
            return assetName;
        }
        String assetFileName = assetName.substring(0, assetName.lastIndexOf(".")).toLowerCase();
        assetFileName = assetFileName.replaceAll("/", "_");
        assetFileName = assetFileName.replaceAll("([^a-z0-9_])", "");
        return assetFileName.replaceAll("^assets_", "") + "." + getExtension(assetName);
    }

    /**
     * Writes the resolved default image into "defaultSrc", reading "defaultSource" first and
     * "defaultSrc" only when that is absent; the "defaultSource" entry itself stays in the map.
     */
    public final void resolveDefaultSource(String bundleName, HashMap<String, Object> propsMap) {
        Object defaultSource = propsMap.get("defaultSource");
        if (defaultSource == null) {
            defaultSource = propsMap.get("defaultSrc");
        }
        // A string is stripped of "./" and resolved like any image source. A map contributes its
        // "uri" only when that is a string, and any other type leaves propsMap unchanged.
        if (defaultSource instanceof String) {
            String resolvedDefaultSource = resolveAssetSource(bundleName, stripDotSlash((String) defaultSource));
            propsMap.put("defaultSrc", resolvedDefaultSource);
        } else if (defaultSource instanceof Map) {
            Map defaultSourceMap = (Map) defaultSource;
            if (defaultSourceMap.containsKey("uri") && (defaultSourceMap.get("uri") instanceof String)) {
                propsMap.put("defaultSrc", defaultSourceMap.get("uri"));
            }
        }
    }

    public String resolveAssetSource(String bundleName, String source) {
        String currentBundlePath;
        String resolvedSource = null;
        if (source != null && source.startsWith("file://")) {
            resolvedSource = source;
        } else {
            currentBundlePath = this.bundlePaths.get(bundleName);
            if (TextUtils.isEmpty(currentBundlePath)) {
                KrnLog.error("KrnNsrComponentHelper", "resolveAssetSource currentBundlePath is empty", null);
                return "";
            } else if (currentBundlePath.startsWith("http://") || currentBundlePath.startsWith("https://")) {
                Matcher m = urlPattern.matcher(currentBundlePath);
                if (m.find()) {
                    return m.group(0) + "assets/" + source;
                }
                return "";
            } else {
                // Unsupported extensions get a raw path with no existence check and no caching.
                String extension = getExtension(source);
                if (!this.supportedExtensions.contains(extension)) {
                    return "file://" + currentBundlePath + "/raw/" + toAssetKey(source);
                }
                // a cached path is reused only if it still lies under the current bundle path
                boolean findInCache = false;
                HashMap<String, String> bundleResolvedPaths;
                if (this.resolvedPaths.containsKey(bundleName)) {
                    bundleResolvedPaths = this.resolvedPaths.get(bundleName);
                    if (bundleResolvedPaths != null && bundleResolvedPaths.containsKey(source)) {
                        resolvedSource = bundleResolvedPaths.get(source);
                        // The cached path is split at its density folder, and the part before it
                        // must equal the current bundle root. A path built with an empty folder
                        // contains no such segment, so it never matches and is resolved again on
                        // every call.
                        findInCache = !TextUtils.isEmpty(resolvedSource) && currentBundlePath.equals(resolvedSource.split("/drawable-[lmhx]+dpi")[0]);
                    }
                    if (!findInCache) {
                        // The fresh path replaces the stale cache entry, and a new per-bundle map
                        // is created if the stored one is null.
                        resolvedSource = getDrawablePath(currentBundlePath, source);
                        if (!TextUtils.isEmpty(resolvedSource)) {
                            if (bundleResolvedPaths == null) {
                                bundleResolvedPaths = new HashMap();
                                this.resolvedPaths.put(bundleName, bundleResolvedPaths);
                            }
                            bundleResolvedPaths.put(source, resolvedSource);
                        } else {
                            resolvedSource = "";
                        }
                    }
                } else {
                    resolvedSource = getDrawablePath(currentBundlePath, source);
                    if (!TextUtils.isEmpty(resolvedSource)) {
                        bundleResolvedPaths = new HashMap<>();
                        this.resolvedPaths.put(bundleName, bundleResolvedPaths);
                        bundleResolvedPaths.put(source, resolvedSource);
                    } else {
                        resolvedSource = "";
                    }
                }
                if (TextUtils.isEmpty(resolvedSource)) {
                    KrnLog.error("KrnNsrComponentHelper", "resolveAssetSource cannot find resource", null);
                    return "";
                }
                return "file://" + resolvedSource;
            }
        }
        return resolvedSource;
    }

    /**
     * Returns a path under the bundle root built from the asset key. When the screen scale cannot
     * be read or no density folder holds the file, the folder name is empty, giving a double
     * slash. Only the folder choice touches the file system; the returned path itself is not
     * checked.
     */
    public final String getDrawablePath(String currentBundlePath, String source) {
        String resolvedPath;
        String resolvedDir;
        String bundlePath = currentBundlePath + "/";
        // The screen scale comes from React Native's display metrics map, built with the current
        // font scale, under "windowPhysicalPixels" then "scale".
        HashMap monitorParams = DisplayMetricsHolder.getDisplayMetricsWritableMap(KrnManager.getInstance().getContext().getResources().getConfiguration().fontScale).toHashMap();
        Map windowParams = (Map) monitorParams.get("windowPhysicalPixels");
        if (windowParams == null) {
            KrnLog.error("KrnNsrComponentHelper", "getDrawablePath: windowParams == null", null);
            resolvedDir = "";
            resolvedPath = bundlePath + resolvedDir + "/" + toAssetKey(source);
            return resolvedPath;
        }
        Number ratioNumber = (Number) (windowParams.containsKey("scale") ? windowParams.get("scale") : null);
        if (ratioNumber == null) {
            KrnLog.error("KrnNsrComponentHelper", "getDrawablePath: ratioNumber == null", null);
            resolvedDir = "";
            resolvedPath = bundlePath + resolvedDir + "/" + toAssetKey(source);
            return resolvedPath;
        }
        Double ratio = ratioNumber.doubleValue();
        resolvedDir = "";
        String assetKey = toAssetKey(source);
        // picks the first existing density folder whose scale reaches the screen ratio, else the densest existing one
        for (int i = 0; i < this.drawableDirs.size(); i++) {
            resolvedPath = bundlePath + this.drawableDirs.get(i) + "/" + assetKey;
            // Example: with screen scale 2.75 and the file only in drawable-mdpi and
            // drawable-xxxhdpi, mdpi exists but 1 < 2.75, so the loop goes on. xxxhdpi then exists
            // with 4 >= 2.75, so it stops there. With scale 3 and only mdpi and hdpi present, hdpi
            // is kept as the last one found.
            if (new File(resolvedPath).exists()) {
                resolvedDir = this.drawableDirs.get(i);
                if (Double.valueOf(this.scaleByDir.get(this.drawableDirs.get(i)).doubleValue()).compareTo(ratio) >= 0) {
                    break;
                }
            }
        }
        resolvedPath = bundlePath + resolvedDir + "/" + assetKey;
        return resolvedPath;
    }
}
