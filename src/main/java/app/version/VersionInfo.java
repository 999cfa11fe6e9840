/*
 * Fixed version map with major, minor and patch numbers and a null prerelease entry.
 */
package app.version;

import java.util.Map;

import com.facebook.react.common.MapBuilder;

public class VersionInfo {

    public static final Map<String, Object> versionMap = MapBuilder.of(
            "major", 0,
            "minor", 62,
            "patch", 2,
            "prerelease", null
    );

}
