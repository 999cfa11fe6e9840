/*
 * Init module that reports priority 20; its onTtiInit body is empty, so running it does nothing.
 */
package com.velbeno.gifshow.webview.bridge;

import android.annotation.SuppressLint;

import com.kwai.framework.init.TTIInitModule;

public class CommonNativeJsInvokerInitModule extends TTIInitModule {
    @Override
    public int getPriority() {
        return 20;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTtiInit() {

    }

}
