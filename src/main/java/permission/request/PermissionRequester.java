package permission.request;

import kotlin.e_2;

@e_2
public interface PermissionRequester {
    public abstract boolean hasPermission(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    public abstract void clearPermission(@org.jetbrains.annotations.NotNull()
    java.lang.String name);

    @org.jetbrains.annotations.NotNull()
    public abstract mh2.t_2<permission.request.PermissionResult> requestPermissionResult(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    @org.jetbrains.annotations.NotNull()
    public abstract mh2.t_2<java.lang.Boolean> requestPermission(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    @org.jetbrains.annotations.NotNull()
    public abstract mh2.t_2<permission.request.PermissionResult> requestPermissionWithRationale(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String name, boolean showRationale);

    /**
     * Yields PermissionGrant values rather than a PermissionResult.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract mh2.t_2<permission.request.PermissionGrant> observeRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String permissions, @org.jetbrains.annotations.NotNull()
    java.lang.String name, boolean needRationale);
}
