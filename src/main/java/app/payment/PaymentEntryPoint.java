package app.payment;

/**
 * The retrofit service on the PAY route (built by PaymentEntryPointFactory); the program makes
 * none of its calls.
 */
public interface PaymentEntryPoint {
}
