package paymentsdk.core;

/**
 * Stand-in for the merchant pay SDK's payment config. The SDK is not in the tree; this build has no
 * pay config, so the stand-in holds nothing.
 */
public class PaymentConfig {
}
