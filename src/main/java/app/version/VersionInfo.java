package app.version;

import java.util.Map;

import app.util5.d_2;

public class VersionInfo {

    /**
     * Encodes version 0.62.2; prerelease is null, so readers must accept a null value.
     */
    public static final Map<String, Object> versionMap = d_2.g(
            "major", 0,
            "minor", 62,
            "patch", 2,
            "prerelease", null
    );

}
