/*
 * Receives permission results as an int, the permission names and an int array, and returns a
 * boolean.
 */
package react.bridge;

public abstract interface PermissionListener {
    public abstract boolean onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt);
}
