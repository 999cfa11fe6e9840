/*
 * The same cleanup for the WeChat bind chain: WechatAuthListener attaches it with doFinally, so
 * the dialog closes on completion, error or disposal.
 */
package payment.withdraw;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Action;

public class DismissWechatProgressAction implements Action {

    public final WechatProvider provider;
    public final ProgressFragment fragment;

    public DismissWechatProgressAction(WechatProvider provider, ProgressFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        fragment.dismiss();
    }
}
