package app.repo;

import com.kwai.robust.PatchProxy;

import valmedex.model.MembershipResponse;

import ph2.g_2;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

public final class SuccessConsumer<T> implements g_2 {
    public final a_2<b2_2> $failed;
    public final l_2<MembershipResponse.MembershipInfo, b2_2> $success;

    public SuccessConsumer(l_2<? super MembershipResponse.MembershipInfo, b2_2> success, a_2<b2_2> failed) {
        // The cast only narrows the wildcard, since this consumer passes MembershipInfo values
        // alone.
        this.$success = (l_2<MembershipResponse.MembershipInfo, b2_2>) success;
        this.$failed = failed;
    }

    @Override
    public void accept(Object o) {
        MembershipResponse membershipResponse = (MembershipResponse) o;
        if (PatchProxy.applyVoidOneRefs(membershipResponse, this, SuccessConsumer.class, "1")) {
            return;
        }
        // A response with null data counts as a failure, so exactly one of success or failed runs
        // per response.
        MembershipResponse.MembershipInfo data = membershipResponse.getData();
        if (data != null) {
            this.$success.invoke(data);
        } else {
            this.$failed.invoke();
        }
    }
}
