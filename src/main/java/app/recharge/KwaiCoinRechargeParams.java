package app.recharge;

import java.io.Serializable;

/**
 * The page's coin recharge call. The bridge reads none of its fields (the recharge page is
 * opened without them).
 */
public class KwaiCoinRechargeParams implements Serializable {
}
