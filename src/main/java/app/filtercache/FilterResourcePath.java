/*
 * Resolves the filter resource cache path once from the CacheDirProvider root directory plus
 * "/filter_resource/", and caches it in a static field.
 */
package app.filtercache;

import util.StringUtils2;

import cp.CacheDirProvider;

import service.ServiceLocator;

public class FilterResourcePath {
    public static String cachedDir;

    public FilterResourcePath() {
    }

    public static String getCachedDir() {
        // The path is rebuilt whenever the field is null or empty, so any non-empty value written
        // to the public field is returned as is.
        if (StringUtils2.isEmpty(cachedDir)) {
            cachedDir = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getRootDir() + "/filter_resource/";
        }
        return cachedDir;
    }
}
