package com.kuaishou.gifshow.kswebview;

import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;

import plugin.Plugin;

/**
 * Plugin entry of the web view kernel: hands app start-up the init module of the Yoda web view.
 */
public class KsWebViewPlugin implements Plugin {

    public InitModule getInitModule() {
        return new YodaInitModule();
    }
}
