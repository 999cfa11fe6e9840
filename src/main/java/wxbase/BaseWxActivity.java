package wxbase;

import android.app.Activity;
import android.os.Bundle;

import app.wechat.WxApiRegistry;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The page WeChat opens to hand back a request's answer. The answer goes to the callback that
 * the request registered under its transaction (WxApiRegistry); the page shows nothing and closes.
 */
public class BaseWxActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(getApplicationContext(), WxApiRegistry.APP_ID, true)
                .handleIntent(getIntent(), this)) {
            finish();
        }
    }

    /** WeChat's own requests (open from a message) have no page here. */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxApiRegistry.onResp(resp);
        finish();
    }
}
