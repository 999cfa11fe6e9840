/*
 * Implements PermissionHelper by checking each argument for null and then delegating requests and
 * checks to PermissionRequester. A fragment request looks up the fragment's host activity and
 * forwards it to the activity path. If there is no host activity, no request is made and null is
 * returned instead of an Observable. hasPermission needs no activity and checks one permission
 * against the given context.
 */
package album2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import io.reactivex.Observable;
import permission.request.PermissionResult;
import com.velbeno.gifshow.util.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter over PermissionRequester; the fragment variant reuses the activity variant with a single
 * permission.
 */
public final class PermissionHelperImpl implements PermissionHelper {
    @Override // album2.PermissionHelper
    @Nullable
    public Observable<PermissionResult> requestPermissionFromFragment(@NotNull Fragment fragment, @NotNull String permissionStr) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(permissionStr, "permissionStr");
        // getActivity returns null when the fragment is not attached to an activity, which is why
        // this method's result is nullable.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return requestPermissionFromActivity(activity, permissionStr);
        }
        return null;
    }

    @Override // album2.PermissionHelper
    @NotNull
    public Observable<PermissionResult> requestPermissionFromActivity(@NotNull FragmentActivity activity, @NotNull String... permissionStr) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionStr, "permissionStr");
        // Arrays.copyOf gives PermissionRequester its own copy of the permission array, so the
        // caller's array is not shared.
        Observable<PermissionResult> requestPermission = PermissionRequester.requestPermissions(activity, Arrays.copyOf(permissionStr, permissionStr.length));
        // Fails with an exception if PermissionRequester returns null, so callers of this @NotNull
        // method never receive null.
        Intrinsics.checkNotNullExpressionValue(requestPermission, "requestPermission(activity, *permissionStr)");
        return requestPermission;
    }

    @Override // album2.PermissionHelper
    public boolean hasPermission(@NotNull Context context, @NotNull String permissionStr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionStr, "permissionStr");
        return PermissionRequester.hasPermission(context, permissionStr);
    }
}
