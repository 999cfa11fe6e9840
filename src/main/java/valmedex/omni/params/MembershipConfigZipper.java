/*
 * Used as an RxJava zip function, it joins the two responses into one Pair, membership first, the
 * order MembershipConfigSubscriber relies on when it reads getFirst and getSecond.
 */
package valmedex.omni.params;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

import valmedex.model.MembershipResponse;
import valmedex.model.ValmeDexSupportVersionWrapper;

/**
 * Pairs the membership response with the supported-version response.
 */
public final class MembershipConfigZipper implements BiFunction<MembershipResponse, ValmeDexSupportVersionWrapper, Pair<MembershipResponse, ValmeDexSupportVersionWrapper>> {
    /**
     * Holds no state, so one shared instance serves every zip.
     */
    public static final MembershipConfigZipper INSTANCE = new MembershipConfigZipper();

    @Override
    public Pair<MembershipResponse, ValmeDexSupportVersionWrapper> apply(MembershipResponse membership, ValmeDexSupportVersionWrapper versions) {
        return new Pair<>(membership, versions);
    }
}
