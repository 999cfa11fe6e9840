package permission.request;

import annotations.f_2;

import zi2.l0_2;

public final class PermissionResult {
    @f_2
    public boolean rationaleShown;
    @org.jetbrains.annotations.NotNull()
    @f_2
    public String permissionName = "";
    @f_2
    public boolean granted;

    /**
     * Leaves permissionName empty and both flags false.
     */
    public PermissionResult() {
    }

    /**
     * Sets name and granted only; rationaleShown stays false.
     */
    public PermissionResult(@org.jetbrains.annotations.NotNull()
    java.lang.String permissionName, boolean granted) {
        l0_2.q(permissionName, "name");
        this.permissionName = permissionName;
        this.granted = granted;
    }
}
