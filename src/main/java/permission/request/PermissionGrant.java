package permission.request;

import annotations.f_2;

public final class PermissionGrant {
    @f_2
    public boolean granted;

    /**
     * Leaves granted false, so an unfilled instance reads as denied.
     */
    public PermissionGrant() {
    }

    public PermissionGrant(boolean granted) {
        this.granted = granted;
    }
}
