/*
 * Implements PermissionRequester on top of PermissionUtils and RxPermissions. Checks answer from
 * the current grant state, wrapped in a single-item Observable where the interface asks for one.
 * Real requests go through doRequestPermission, which builds RxPermissions on the main thread,
 * hands it to RequestPermissionFunc, and maps each emitted Permission to a PermissionResult.
 * Checks and requests first call checkRom so that RomUtils is initialised.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import app.velvara.schedulers.VelvaraSchedulers;
import app.toast2.ToastUtil;

import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.utility.RomUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import permission.request.PermissionGrant;
import permission.request.PermissionRequester;
import permission.request.PermissionResult;

public final class PermissionImpl implements PermissionRequester {
    /**
     * Initialises RomUtils on first use. The result is always false.
     */
    public final boolean checkRom() {
        if (!RomUtils.isInitialized()) {
            RomUtils.init();
        }
        return false;
    }
    @Override
    public void clearPermission(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Only shows a toast built from a string resource and the given text.
        ToastUtil.show(2131887154, text);
    }

    @Override
    @NotNull
    public Observable<Boolean> requestPermission(@NotNull Context context, @NotNull String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        checkRom();
        // Does not prompt the user: the grant state is read at call time and replayed unchanged to
        // every subscriber.
        Observable<Boolean> just = Observable.just(Boolean.valueOf(PermissionUtils.hasPermission(context, permission)));
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        return just;
    }

    @Override
    @NotNull
    public Observable<PermissionResult> requestPermissionResult(@NotNull Activity activity, @NotNull String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Plain requests never show a rationale.
        return doRequestPermission(activity, permission, false);
    }

    @Override
    public boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        checkRom();
        return PermissionUtils.hasPermission(context, permission);
    }

    @Override
    @NotNull
    public Observable<PermissionResult> requestPermissionWithRationale(@NotNull Activity activity, @NotNull String permission,
                                                                       boolean rationale) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return doRequestPermission(activity, permission, rationale);
    }

    @Override
    @NotNull
    public Observable<PermissionGrant> observeRequest(@NotNull String title, @NotNull String content, boolean rationale) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Always emits a single denied grant, whatever the title, content or rationale flag.
        Observable<PermissionGrant> just = Observable.just(new PermissionGrant(false));
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(KwaiDialogResult(false))");
        return just;
    }

    public final Observable<PermissionResult> doRequestPermission(Activity activity, String permission, boolean rationale) {
        checkRom();
        // fromCallable defers creating RxPermissions until subscription, and subscribeOn moves
        // that creation to the main thread.
        Observable fromCallable = Observable.fromCallable(new CreateRxPermissions(activity));
        Scheduler scheduler = VelvaraSchedulers.getMainThreadScheduler();
        RequestPermissionFunc requestPermissionFunc = new RequestPermissionFunc(activity, permission, rationale);
        PermissionResultMapper permissionResultMapper = PermissionResultMapper.INSTANCE;
        Observable<PermissionResult> subscribeOn = fromCallable.subscribeOn(scheduler);
        // flatMap switches to the request stream from RequestPermissionFunc. map turns each
        // Permission into a PermissionResult with the same name and granted flag.
        Observable<PermissionResult> map = subscribeOn.flatMap(requestPermissionFunc).map(permissionResultMapper);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }
}
