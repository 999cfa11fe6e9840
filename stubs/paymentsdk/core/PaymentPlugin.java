package paymentsdk.core;

/**
 * Stand-in for the merchant pay SDK's pay plugin, the delegate the app's PaymentService hands out.
 * No built code calls a member of it.
 */
public interface PaymentPlugin {
}
