package app.pay.params;

import java.io.Serializable;

/**
 * The page's couponPay call. The bridge reads none of its fields.
 */
public class CouponPayParams implements Serializable {
}
