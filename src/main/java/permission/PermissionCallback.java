package permission;

/** Takes a permission result; true means it handled it and is no longer needed. */
public interface PermissionCallback {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
