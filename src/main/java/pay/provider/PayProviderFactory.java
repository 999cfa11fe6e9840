/*
 * Maps a pay type string to a new provider built on the given host.
 */
package pay.provider;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;
import com.velbeno.gateway.pay.withdraw.WechatProvider;

import pay.host.HostContext;

public final class PayProviderFactory {

    /**
     * Matching is exact and case-sensitive on "alipay" or "wechat"; any other value throws
     * IllegalArgumentException, and a null payType throws NullPointerException from the string
     * switch.
     */
    public static PayProvider createProvider(HostContext host, String payType) {
        switch (payType) {
            case "alipay": return new AlipayProvider(host);
            case "wechat": return new WechatProvider(host);
        }

        throw new IllegalArgumentException("no such provider");
    }

}
