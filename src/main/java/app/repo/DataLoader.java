package app.repo;

import app.valmedex.ValmeDexApiFactory;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import valmedex.model.MembershipResponse;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;

import vh2.b_2;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class DataLoader {
    @NotNull
    public static final DataLoader INSTANCE = new DataLoader();

    public final void subscribeData(@NotNull l_2<? super MembershipResponse.MembershipInfo, b2_2> success, @NotNull a_2<b2_2> failed) {
        // When the patch proxy handles the call, no request is made.
        if (PatchProxy.applyVoidTwoRefs(success, failed, this, DataLoader.class, "1")) {
            return;
        }
        l0_2.p(success, "success");
        l0_2.p(failed, "failed");
        // The request runs on the b_2.c() scheduler, and both callbacks run on the Android main
        // thread.
        ValmeDexApiFactory.getService().fetchMembership().subscribeOn(b_2.c()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(success, failed), new FailureConsumer(failed));
    }
}
