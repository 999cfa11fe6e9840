/*
 * Mutable record of one permission request: its name, whether it was granted and whether a
 * rationale was shown.
 */
package permission.request;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResult {
    @JvmField
    public boolean rationaleShown;
    @org.jetbrains.annotations.NotNull()
    @JvmField
    public String permissionName = "";
    @JvmField
    public boolean granted;

    public PermissionResult() {
    }

    public PermissionResult(@org.jetbrains.annotations.NotNull()
    java.lang.String permissionName, boolean granted) {
        // Throws for a null name, so the NotNull field stays non-null.
        Intrinsics.checkParameterIsNotNull(permissionName, "name");
        this.permissionName = permissionName;
        this.granted = granted;
    }
}
