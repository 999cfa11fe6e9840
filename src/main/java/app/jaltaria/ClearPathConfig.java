package app.jaltaria;

import java.util.HashMap;
import java.util.List;

public class ClearPathConfig {

    @qj.c_2("innerPackage")
    public ClearPathRule mInnerPackage;

    @qj.c_2("sdCard")
    public ClearPathRule mSdCard;

    /**
     * Both rule fields, and the list and map inside a rule, stay null unless assigned.
     */
    public static class ClearPathRule {
        @qj.c_2("clearPaths")
        public List<String> mClearPaths;

        @qj.c_2("patternPaths")
        public HashMap<String, String> mPatternPaths;
    }
}
