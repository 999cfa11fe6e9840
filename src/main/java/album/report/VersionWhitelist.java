/*
 * Checks a version string against a fixed list of supported version codes.
 */
package album.report;

/**
 * 版本白名单检查
 */
public class VersionWhitelist {
    public volatile static Boolean cachedResult;

    public static final String[] SUPPORTED_VERSIONS = {"V1932A", "V1932T", "V1938A", "V1938T", "V1949A", "V1949T"};

    /**
     * 判断是否是支持的版本号
     *
     * @return true: 是支持的版本, false: 不是支持的版本
     */
    public static boolean isSupportedVersion(String version) {
        for (String supportedVersion : SUPPORTED_VERSIONS) {
            // Matching ignores case, so v1932a matches; a null version matches nothing and returns
            // false.
            if (supportedVersion.equalsIgnoreCase(version)) {
                return true;
            }
        }
        return false;
    }
}
