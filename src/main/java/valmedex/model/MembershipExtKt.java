package valmedex.model;

/**
 * Holder of the membership helpers. SevenDayVipPushConsumer shows the expiry notice inline and
 * names this class only as the patch key of that notice.
 */
public final class MembershipExtKt {
    private MembershipExtKt() {
    }
}
