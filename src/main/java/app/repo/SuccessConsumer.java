/*
 * RxJava value handler that unwraps a MembershipResponse and calls success with its data. It calls
 * failed when the data is null, so a response without data looks like an error to the caller.
 */
package app.repo;

import com.kwai.robust.PatchProxy;

import valmedex.model.MembershipResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SuccessConsumer<T> implements Consumer {
    public final Function0<Unit> $failed;
    public final Function1<MembershipResponse.MembershipInfo, Unit> $success;

    public SuccessConsumer(Function1<? super MembershipResponse.MembershipInfo, Unit> success, Function0<Unit> failed) {
        // The cast only drops the wildcard, so the field can be invoked with a MembershipInfo
        // argument.
        this.$success = (Function1<MembershipResponse.MembershipInfo, Unit>) success;
        this.$failed = failed;
    }

    @Override
    public void accept(Object o) {
        // The value arriving from the chain must be a MembershipResponse, and the cast runs before
        // the PatchProxy check.
        MembershipResponse membershipResponse = (MembershipResponse) o;
        if (PatchProxy.applyVoidOneRefs(membershipResponse, this, SuccessConsumer.class, "1")) {
            return;
        }
        MembershipResponse.MembershipInfo data = membershipResponse.getData();
        if (data != null) {
            this.$success.invoke(data);
        } else {
            this.$failed.invoke();
        }
    }
}
