/*
 * Gson-mapped clear-path settings: one rule for the "innerPackage" key and one for "sdCard", each
 * holding a list of paths and a string-to-string map of pattern paths.
 */
package app.jaltaria;

import java.util.HashMap;
import java.util.List;

public class ClearPathConfig {

    @com.google.gson.annotations.SerializedName("innerPackage")
    public ClearPathRule mInnerPackage;

    @com.google.gson.annotations.SerializedName("sdCard")
    public ClearPathRule mSdCard;

    public static class ClearPathRule {
        @com.google.gson.annotations.SerializedName("clearPaths")
        public List<String> mClearPaths;

        @com.google.gson.annotations.SerializedName("patternPaths")
        public HashMap<String, String> mPatternPaths;
    }
}
