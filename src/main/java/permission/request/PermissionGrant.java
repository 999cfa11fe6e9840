/*
 * Mutable holder for one granted flag; the no-arg constructor leaves it false.
 */
package permission.request;

import kotlin.jvm.JvmField;

public final class PermissionGrant {
    @JvmField
    public boolean granted;

    public PermissionGrant() {
    }

    public PermissionGrant(boolean granted) {
        this.granted = granted;
    }
}
