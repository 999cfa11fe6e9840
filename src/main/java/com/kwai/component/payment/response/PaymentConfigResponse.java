package com.kwai.component.payment.response;

import java.io.Serializable;

/**
 * The server's payment configuration.
 */
public class PaymentConfigResponse implements Serializable {

    /** A way to pay or be paid. */
    public enum PayProvider {
        ALIPAY,
        WECHAT
    }
}
