/*
 * Fetches the current user's membership info through the ValmeDexApiFactory service and reports
 * the outcome to a success or failed Kotlin callback. subscribeData builds one RxJava chain. The
 * response passes through ResponseMapper, then SuccessConsumer either unwraps the data or falls
 * back to failed, and FailureConsumer turns any stream error into failed.
 */
package app.repo;

import app.valmedex.ValmeDexApiFactory;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import valmedex.model.MembershipResponse;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoader {
    @NotNull
    public static final DataLoader INSTANCE = new DataLoader();

    public final void subscribeData(@NotNull Function1<? super MembershipResponse.MembershipInfo, Unit> success, @NotNull Function0<Unit> failed) {
        // When PatchProxy.applyVoidTwoRefs returns true, the method returns before any request is
        // made.
        if (PatchProxy.applyVoidTwoRefs(success, failed, this, DataLoader.class, "1")) {
            return;
        }
        // Both callbacks are required, so a null one throws here, before the request starts,
        // rather than later on the main thread.
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failed, "failed");
        // The request runs on the Schedulers.io() scheduler, and both callbacks run on the Android main
        // thread.
        ValmeDexApiFactory.getService().getUserInfo().subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(success, failed), new FailureConsumer(failed));
    }
}
