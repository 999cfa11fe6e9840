package com.velbeno.plugin.activity.login.pad;

import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.plugin.activity.login.WeChatSSOActivity;

import event.LoginErrorEvent;

public class WeChatSSOActivityTablet extends WeChatSSOActivity {

    // On tablets, login errors are posted on the bus instead of being handled here
    @Override
    public void onLoginError(int errCode, Exception e) {
        LoginErrorEvent event = new LoginErrorEvent();
        event.errorCode = errCode;
        event.exception = e;

        // Nothing else happens here; how the error is shown is left to whoever subscribes to
        // LoginErrorEvent.
        RxBus.INSTANCE.post(event);
    }
}
