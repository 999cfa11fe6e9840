package permission;

/** Told the outcome of a request: whether it went through, and a code saying which way it went. */
public interface PermissionListener {
    void onPermissionResult(boolean success, int code);
}
