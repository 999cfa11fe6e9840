package album2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mh2.t_2;
import mm1.PermissionResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fragment request may return null. The activity request is declared non-null and accepts
 * several permissions at once.
 */
public interface PermissionHelper {
    @Nullable
    t_2<PermissionResult> requestPermissionFromFragment(@NotNull Fragment fragment, @NotNull String permissionStr);

    @NotNull
    t_2<PermissionResult> requestPermissionFromActivity(@NotNull FragmentActivity act, @NotNull String... permissionStr);

    boolean hasPermission(@NotNull Context context, @NotNull String permissionStr);
}
