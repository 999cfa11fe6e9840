/*
 * Permission interface held in AlbumConfig.permission: a request from a fragment whose result may
 * be null, a request from an activity for one or more permissions, both returned as an Observable
 * of PermissionResult, and a synchronous check of a single permission.
 */
package album2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import permission.request.PermissionResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PermissionHelper {
    @Nullable
    Observable<PermissionResult> requestPermissionFromFragment(@NotNull Fragment fragment, @NotNull String permissionStr);

    @NotNull
    Observable<PermissionResult> requestPermissionFromActivity(@NotNull FragmentActivity act, @NotNull String... permissionStr);

    boolean hasPermission(@NotNull Context context, @NotNull String permissionStr);
}
