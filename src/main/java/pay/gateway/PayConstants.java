package pay.gateway;

/**
 * Posted on the bus to ask the home page to open the invite page.
 */
public final class PayConstants {
}
