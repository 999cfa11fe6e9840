package app.pay.params;

import java.io.Serializable;

/**
 * The page's half-screen recharge call, handed whole to HalfScreenRechargeLauncher. The bridge
 * reads none of its fields.
 */
public class HalfScreenRechargeParams implements Serializable {
}
