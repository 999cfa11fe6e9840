/*
 * Maps a provider name to a new provider instance on each call.
 */
package payment.withdraw;

import android.text.TextUtils;

public final class ProviderFactory {

    public static BaseProvider create(String str) {
        // Null or empty gives null; otherwise the match is exact and case-sensitive, so "wechat"
        // yields WechatProvider and "Alipay" yields null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (!str.equals("alipay")) {
            if (!str.equals("wechat")) {
                return null;
            }
            return new WechatProvider();
        }
        return new AlipayProvider();
    }
}
