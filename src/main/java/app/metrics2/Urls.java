/*
 * Holds ten optional endpoint URL strings, one per purpose. Every field is public, mutable and
 * starts null, so readers must handle entries that were never set.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Urls {
    @kotlin.jvm.JvmField
    @Nullable
    public String apiUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String authUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String cdnUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String configUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String fallbackUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String homeUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String logUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String pingUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String reportUrl;
    @kotlin.jvm.JvmField
    @Nullable
    public String uploadUrl;
}
