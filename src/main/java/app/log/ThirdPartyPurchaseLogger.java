package app.log;

/**
 * The third-party purchase events (third_party_purchase_start / _finish). The pay bridge logs
 * them itself; it names this class only as their patch hook's owner.
 */
public final class ThirdPartyPurchaseLogger {
    private ThirdPartyPurchaseLogger() {
    }
}
