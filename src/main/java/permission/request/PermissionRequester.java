/*
 * Contract for checking, clearing and requesting one named Android permission, with requests
 * returned as RxJava Observables that carry a Boolean, a PermissionResult or a PermissionGrant
 * depending on the method.
 */
package permission.request;

import kotlin.Metadata;

@Metadata
public interface PermissionRequester {
    public abstract boolean hasPermission(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    public abstract void clearPermission(@org.jetbrains.annotations.NotNull()
    java.lang.String name);

    /**
     * Emits a PermissionResult, which beyond the Boolean of requestPermission also carries the
     * permission name and a rationaleShown flag; needs an Activity, not any Context.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Observable<permission.request.PermissionResult> requestPermissionResult(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Observable<java.lang.Boolean> requestPermission(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String name);

    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Observable<permission.request.PermissionResult> requestPermissionWithRationale(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String name, boolean showRationale);

    /**
     * Takes no Context at all and emits a PermissionGrant, which holds only a granted flag.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Observable<permission.request.PermissionGrant> observeRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String permissions, @org.jetbrains.annotations.NotNull()
    java.lang.String name, boolean needRationale);
}
