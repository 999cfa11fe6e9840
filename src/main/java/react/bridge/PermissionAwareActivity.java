/*
 * Lets code check a permission either with two int arguments or for itself, request permissions
 * with a request code and a result listener, and ask whether a rationale should be shown.
 */
package react.bridge;

public abstract interface PermissionAwareActivity {
    public abstract int checkPermission(String paramString, int paramInt1, int paramInt2);

    public abstract int checkSelfPermission(String paramString);

    public abstract void requestPermissions2(String[] permissions, int requestCode, PermissionListener listener);

    public abstract boolean shouldShowRequestPermissionRationale(String paramString);
}
