/*
 * Looks up a numeric rule value by business id and rule name, with an int default. The companion
 * holds a fallback implementation.
 */
package app.session7;

@kotlin.Metadata
public abstract interface ExperimentRules {
    /**
     * Refers to the Companion instance, not to a rules object; the usable fallback is
     * Companion.NOOP_RULES.
     */
    @org.jetbrains.annotations.NotNull()
    public static final app.session7.ExperimentRules.Companion DEFAULT = app.session7.ExperimentRules.Companion.INSTANCE;
    
    public abstract double getRuleValue(@org.jetbrains.annotations.NotNull()
    java.lang.String bizId, @org.jetbrains.annotations.NotNull()
    java.lang.String ruleName, int defaultVal);
    
    public static final class Companion {
        /**
         * 空实现：所有规则值均为 0。
         */
        @org.jetbrains.annotations.NotNull()
        public static final app.session7.ExperimentRules NOOP_RULES = new app.session7.ExperimentRules() {
            
            @java.lang.Override()
            public double getRuleValue(@org.jetbrains.annotations.NotNull()
            java.lang.String bizId, @org.jetbrains.annotations.NotNull()
            java.lang.String ruleName, int defaultVal) {
                // The default is ignored: getRuleValue("b", "r", 5) returns 0.0.
                return 0.0;
            }
        };
        public static final app.session7.ExperimentRules.Companion INSTANCE = new app.session7.ExperimentRules.Companion();
    }
}
