/*
 * Exposes one shared instance of an empty marker class.
 */
package app.kxb.versioncheck;

public final class VersionRuleHolder {
    public static final VersionRuleHolder.EmptyRule DEFAULT = new VersionRuleHolder.EmptyRule();

    public static final class EmptyRule {
    }
}
